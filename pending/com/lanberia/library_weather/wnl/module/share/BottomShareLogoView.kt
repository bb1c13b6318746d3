/*
 * Builds the footer that goes at the bottom of a shared image: an app logo, the app name and a QR
 * code of the configured share link. The init block inflates the layout into this view, keeps the
 * three child views and fills them right away through refreshViews. refreshViews can be called
 * again later to redraw all three. The QR step needs AppConfigStore.config; if that is unset, it
 * first tries to load the config from a cached JSON string.
 */
package com.lanberia.library_weather.wnl.module.share

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.bootstrap.BaseApplication

import com.dongchu.zfweather.R
import com.lanberia.library_weather.R as WeatherR
import com.lanberia.library_weather.config.dto.DTOAppConfig
import com.tencent.mmkv.MMKV

import com.core.base.utils.JsonUtils
import com.core.weather.config.AppConfigStore
import com.core.weather.util.image.qrcode.QrCodeUtils

/**
 * 分享图片的底部logo
 */
class BottomShareLogoView : FrameLayout {
    /**
     * Set during inflation in init; each stays null if the layout lacks that id, and every later
     * use null-checks it.
     */
    private var logoImage: ImageView? = null
    private var appNameText: TextView? = null
    private var qrCodeImage: ImageView? = null

    init {
        // Passing this with attachToRoot true adds the layout's children to this FrameLayout. The
        // returned view is this view, so the lookups below search the inflated children.
        val inflateView = LayoutInflater.from(context).inflate(
            WeatherR.layout.wnl_view_bottom_share_view,
            this,
            true
        )
        if (inflateView != null) {
            logoImage = inflateView.findViewById(WeatherR.id.img_logo)
            appNameText = inflateView.findViewById(WeatherR.id.tv_app_name)
            qrCodeImage = inflateView.findViewById(WeatherR.id.img_qr_code)
        }
        // Runs after the super constructor in every secondary constructor, so context is ready
        // here.
        refreshViews()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun refreshViews() {
        // logo
        val logoRes = R.mipmap.ic_launcher
        // The logo is only set when the application instance exists.
        if (BaseApplication.instance != null) {
            logoImage?.setImageResource(logoRes)
        }

        // app名称
        if (appNameText != null) {
            // Stays null when there is no application instance, which leaves the text view blank.
            // A resource lookup failure sets it to an empty string instead.
            var appName: String? = null
            try {
                val app: Application? = BaseApplication.instance
                if (app != null) {
                    appName = app.resources
                        ?.getString(R.string.app_name)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                appName = ""
            }
            appNameText!!.text = appName
        }

        // 分享二维码
        if (AppConfigStore.config == null) {
            var appConfig: String? = null
            try {
                // Any exception here is printed and ignored, so appConfig stays null and the QR
                // step is skipped.
                appConfig = MMKV.g().f("cache_key_app_config", null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (appConfig != null && appConfig.isNotEmpty()) {
                // Storing the parsed config in AppConfigStore lets later refreshes skip this cache
                // read.
                AppConfigStore.config = JsonUtils.fromJson(appConfig, DTOAppConfig::class.java)
            }
        }
        // With no config or no shareUrl, the QR image is left as it was.
        val shareUrlStrTmp: String? = AppConfigStore.config?.shareUrl
        if (shareUrlStrTmp != null) {
            try {
                // 80dp
                val width: Int
                // getResources()对象存在的话, 可以先根据density, 计算出在非特定分辨率手机上, 分享图的宽度
                val resources: Resources? = BaseApplication.instance?.resources
                val application = BaseApplication.instance
                if (application != null
                    && resources != null
                ) {
                    // 当前手机的屏幕密度
                    val scaledDensity = resources
                        .displayMetrics.density
                    // A zero density would give a zero-width bitmap, so it falls back to the fixed
                    // 240 px size.
                    if (scaledDensity == 0.0f) {
                        // 默认240px
                        width = (160 * 1.5f + 0.5f).toInt()
                    } else {
                        // Rounds 80dp to pixels. For example, at density 2.0 this is 80 × 2 + 0.5
                        // = 160.5, which truncates to 160 px.
                        width = (80 * scaledDensity + 0.5f).toInt()
                    }
                } else {
                    // 默认240px
                    width = (160 * 1.5f + 0.5f).toInt()
                }
                // 二维码宽高相同
                val qrCode = QrCodeUtils.createQrCode(
                    shareUrlStrTmp, width, width, null
                )
                qrCodeImage?.setImageBitmap(qrCode)
            } catch (e: Exception) {
                // A failure while encoding the QR code only leaves the previous image in place.
                e.printStackTrace()
            }
        }
    }
}
