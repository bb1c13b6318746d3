/*
 * Loads one Huawei native ad and renders it into the inherited adContainer, using a template view
 * chosen by the ad's creative type. loadAd builds a NativeAdLoader whose loaded callback stores
 * the ad, draws it and reports onAdShow. Its AdListener reports failures, and also a finished load
 * in which the native callback never set the loaded flag. The close button built into the template
 * calls onCloseClick, which clears the container, releases the ad and reports onAdDismiss. Only
 * the most recent ad is kept, and destroy releases it.
 */
package com.lanberia.library.ad.adsdk.hw

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.nativead.NativeAd
import com.huawei.hms.ads.nativead.NativeAdConfiguration
import com.huawei.hms.ads.nativead.NativeAdLoader
import project.modules.library.ad.core.BaseAd
import project.modules.library.ad.listener.AdLoadListener
import project.modules.library.ad.sdk.huawei.HwDislikeAdListener
import project.modules.library.ad.sdk.huawei.template.NativeTemplateViewFactory

class HwTemplateAd : BaseAd() {
    private var nativeAd: NativeAd? = null

    override fun destroy() {
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun loadAd(activity: Activity, listener: AdLoadListener?) {
        val builder = NativeAdLoader.Builder(activity, adId)

        // Set only when the ad arrived with a container present, even if no template could then be
        // drawn; onAdLoaded reads it to report an empty result.
        var isAdLoaded = false

        val hwAdConfiguration = NativeAdConfiguration.Builder()
                // 不使用自定义的不感兴趣原因
                .setRequestCustomDislikeThisAd(false)
                .setRequestMultiImages(true)
                .setChoicesPosition(0)
                .build()

        //将监听广告请求的结果，在AdListener广告监听器的相应回调方法里进行处理
        val hwAdLoader = builder.setNativeAdLoadedListener { ad ->
            nativeAd?.destroy()
            // The previous ad was destroyed just above, so this field only ever holds the latest
            // ad for destroy() and onCloseClick.
            nativeAd = ad
            val viewParent = adContainer
            // result covers three cases. With no container it is null, and one error is reported
            // below. When the ad is drawn it holds the Unit from onAdShow. When no template view
            // is made, onNativeAdLoaded returns null, so run reports the error and, with a
            // listener present, returns Unit, so the error is not reported twice.
            val result = viewParent?.let { parent ->
                ad?.setDislikeAdListener(HwDislikeAdListener)
                isAdLoaded = true
                onNativeAdLoaded(parent, ad, listener, View.OnClickListener {
                    onCloseClick(parent, listener)
                }) ?: run {
                    listener?.onAdError(-1000, "广告容器为null")
                }
            }
            if (result == null) {
                listener?.onAdError(-1000, "广告容器为null")
            }
        }.setAdListener(object : AdListener() {
            override fun onAdFailed(errorCode: Int) {
                super.onAdFailed(errorCode)
                listener?.onAdError(errorCode, "无内容")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Reports error code -2 when the loaded callback did not mark the ad as loaded.
                if(!isAdLoaded) {
                    listener?.onAdError(-2,"无广告内容")
                }
            }
        }).setNativeAdOptions(hwAdConfiguration).build()
        // Requests with an AdParam built from the builder's default settings.
        hwAdLoader.loadAd(AdParam.Builder().build())
    }

    private fun onNativeAdLoaded(parentView: ViewGroup, ad: NativeAd?, listener: AdLoadListener?, onAdCloseClick: View.OnClickListener): Unit? {
        // 按广告素材类型创建模板视图
        val view: View? = try {
            when (ad?.creativeType) {
                2, 102 -> NativeTemplateViewFactory.createViewForType2(ad, parentView, onAdCloseClick)
                3, 6 -> NativeTemplateViewFactory.createViewForType3(ad, parentView, onAdCloseClick)
                103, 106 -> NativeTemplateViewFactory.createViewForType103(ad, parentView, onAdCloseClick)
                7, 107 -> NativeTemplateViewFactory.createViewForType7(ad, parentView, onAdCloseClick)
                8, 108 -> NativeTemplateViewFactory.createViewForType8(ad, parentView, onAdCloseClick)
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (view == null) {
            return null
        }
        // Existing children are cleared so the container holds only this ad's view.
        parentView.removeAllViews()
        parentView.addView(view)
        parentView.visibility = View.VISIBLE

        // Returns null when there is no listener, so the caller sees the same null as for a failed
        // draw; the error report that follows then goes nowhere.
        return listener?.onAdShow()
    }

    private fun onCloseClick(view: ViewGroup, listener: AdLoadListener? = null) {
        // Clears and hides the container, then releases the ad, so a later destroy() has nothing
        // left to release.
        view.removeAllViews()
        view.visibility = View.GONE
        nativeAd?.destroy()
        nativeAd = null

        listener?.onAdDismiss()
    }
}
