/*
 * Lets the user pick a constellation and a zodiac sign, then opens
 * ZodiacConstellationResultActivity with both as intent extras. Each choice is cached in MMKV
 * under its own key. It is read back in onCreate and rewritten or removed when its picker returns:
 * ConstellationPicker for the constellation and ZodiacSignPickerDialog for the sign.
 * showConstellation looks up the image through ConstellationResources and the name through
 * ConstellationHelper. showZodiac shows the raw sign string with an image from ZodiacImages. Both
 * show methods read only the fields, so each save sets the field first and redraws afterwards.
 */
package com.lanberia.library_weather.wnl.module.zodiac.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_ui.app.TitleBar
import com.lanberia.library_weather.R
import com.tencent.mmkv.MMKV
import app.almanac.core.support.data.constellation.ConstellationHelper
import com.calendar.core.data.state.info.ConstellationResources
import com.calendar.core.data.state.picker.ConstellationPicker
import app.lib.weather.calendar.module.zodiac.ZodiacImages
import app.lib.weather.calendar.module.zodiac.dialog.ZodiacSignPickerDialog
import shared.app.weather.module.constellation.ui.BackClickListener

class ZodiacConstellationActivity : BaseActivity() {

    // title
    private var titleBar: TitleBar? = null

    // 星座选择
    private var constellationImage: ImageView? = null
    private var constellationSelect: LinearLayout? = null
    private var constellationNameText: TextView? = null

    // 生肖选择
    private var zodiacImage: ImageView? = null
    private var zodiacSelect: LinearLayout? = null
    private var zodiacNameText: TextView? = null

    // 点击开始配对
    private var nextButton: Button? = null

    /**
     * Stored constellation value, passed unchanged to the lookups and to the result screen. The
     * label shows the name found for it, not this string.
     */
    private var constellation: String? = ""
    /**
     * Stored zodiac sign, shown as is and sent unchanged to the result screen.
     */
    private var zodiac: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fortune_activity_zodiac_constellation)
        ImmersionBar.with(this)
            .statusBarView(findViewById(R.id.status_bar_view))
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()

        initView()

        // A missing key or any read exception falls back to the empty string; the zodiac read
        // below works the same way.
        constellation = try {
            MMKV.defaultMMKV().decodeString("cache_key_zodiac_constellation_constellation", null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ""
        zodiac = try {
            MMKV.defaultMMKV().decodeString("cache_key_zodiac_constellation_zodiac", null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ""

        titleBar?.setLeftButtonClickListener(
            BackClickListener(this)
        )

        constellationSelect?.setOnClickListener {
            pickConstellation(this, it)
        }
        zodiacSelect?.setOnClickListener {
            pickZodiac(this, it)
        }
        nextButton?.setOnClickListener {
            goToResult(this, it)
        }

        // Draws both sides from the cached values. This runs after the listeners are set but still
        // inside onCreate, before the user can tap.
        showConstellation()
        showZodiac()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        titleBar = findViewById(R.id.title_bar_zodiac_constellation_select)
        constellationImage = findViewById(R.id.img_constellation)
        zodiacImage = findViewById(R.id.img_zodiac)
        constellationSelect = findViewById(R.id.linear_constellation_select)
        zodiacSelect = findViewById(R.id.linear_zodiac_select)
        constellationNameText = findViewById(R.id.tv_constellation_name)
        zodiacNameText = findViewById(R.id.tv_zodiac_name)
        nextButton = findViewById(R.id.bt_next)
    }

    /**
     * The image and the name come from two separate lookups keyed by the same stored value.
     */
    private fun showConstellation() {
        val resId = ConstellationResources.getImageRes(constellation)
        constellationImage?.setImageResource(resId)
        // If ConstellationHelper has no info for the value, the ?. chain yields null and the label
        // is cleared.
        constellationNameText?.text = ConstellationHelper.getInstance().getInfo(constellation)?.name
    }

    private fun showZodiac() {
        val resId = ZodiacImages.getImageRes(zodiac)
        zodiacImage?.setImageResource(resId)
        zodiacNameText?.text = zodiac
    }

    /**
     * The chosen value reaches saveConstellation through the lambda given to show.
     */
    private fun pickConstellation(
        activity: ZodiacConstellationActivity,
        v: View
    ) {
        ConstellationPicker(false)
            .show(activity) {
                saveConstellation(activity, it)
            }
    }

    /**
     * A null choice removes the cache key, so the next onCreate reads the empty default; any other
     * choice is cached. The field is written first because showConstellation reads it.
     */
    private fun saveConstellation(activity: ZodiacConstellationActivity, constellation: String?) {
        activity.constellation = constellation
        if (activity.constellation != null) {
            MMKV.defaultMMKV().encode(
                "cache_key_zodiac_constellation_constellation",
                activity.constellation
            )
        } else {
            MMKV.defaultMMKV().remove("cache_key_zodiac_constellation_constellation")
        }
        activity.showConstellation()
    }

    /**
     * Opens the sign picker; its listener stores the pick and redraws only the zodiac side.
     */
    private fun pickZodiac(
        activity: ZodiacConstellationActivity,
        v: View
    ) {
        ZodiacSignPickerDialog(activity)
            .apply {
                onSelectListener = object : ZodiacSignPickerDialog.OnSelectListener {
                    override fun onSelected(sx: String?) {
                        // Mirrors saveConstellation for the zodiac key, including removal of the
                        // key on a null pick.
                        activity.zodiac = sx
                        if (activity.zodiac != null) {
                            MMKV.defaultMMKV().encode(
                                "cache_key_zodiac_constellation_zodiac",
                                activity.zodiac
                            )
                        } else {
                            MMKV.defaultMMKV().remove("cache_key_zodiac_constellation_zodiac")
                        }
                        activity.showZodiac()
                    }
                }
            }
            .show()
    }

    /**
     * Sends the two fields as they are, possibly null or empty. The extra keys must match what the
     * result screen reads.
     */
    private fun goToResult(activity: ZodiacConstellationActivity, v: View) {
        Intent(activity, ZodiacConstellationResultActivity::class.java)
            .apply {
                putExtra("arg_constellation", activity.constellation)
                putExtra("arg_zodiac", activity.zodiac)
            }
            .let {
                activity.startActivity(it)
            }
    }
}
