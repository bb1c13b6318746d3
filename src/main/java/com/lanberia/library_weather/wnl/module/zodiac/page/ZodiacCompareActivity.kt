/*
 * Lets the user pick a zodiac sign for a man and one for a woman, then opens
 * ZodiacCompareResultActivity with both as intent extras. Each side keeps its sign in MMKV under
 * its own key. That sign is read in onCreate, rewritten or removed when its ZodiacSignPickerDialog
 * returns, and redrawn by its show method from ZodiacImages and the raw sign text. Nothing is
 * fetched here; the result screen reads the two extras under the same keys that goToResult writes.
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
import app.lib.weather.calendar.module.zodiac.ZodiacImages
import app.lib.weather.calendar.module.zodiac.dialog.ZodiacSignPickerDialog
import shared.app.weather.module.constellation.ui.BackClickListener

class ZodiacCompareActivity : BaseActivity() {

    // title
    private var titleBar: TitleBar? = null

    // 男性
    private var manImage: ImageView? = null
    private var manSelect: LinearLayout? = null
    private var manNameText: TextView? = null

    // 女性
    private var womanImage: ImageView? = null
    private var womanSelect: LinearLayout? = null
    private var womanNameText: TextView? = null

    // 点击开始配对
    private var nextButton: Button? = null

    /**
     * Current signs, both loaded from the cache at start. After a pick they may be null, and
     * goToResult sends them as they are.
     */
    private var manSign: String? = ""
    private var womanSign: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fortune_activity_zodiac_compare)
        ImmersionBar.with(this)
            .statusBarView(findViewById(R.id.status_bar_view))
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()

        initView()

        // A missing key and any exception while reading MMKV both end as the empty string, through
        // the null default and the trailing elvis.
        manSign = try {
            MMKV.defaultMMKV().decodeString("cha_zodiac_compare_man", null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ""
        womanSign = try {
            MMKV.defaultMMKV().decodeString("cha_zodiac_compare_woman", null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ""
        // Both sides are drawn from the cached values before any listener can change them.
        showManSign()
        showWomanSign()

        titleBar?.setLeftButtonClickListener(
            BackClickListener(this)
        )

        manSelect?.setOnClickListener {
            pickManSign(this, it)
        }
        womanSelect?.setOnClickListener {
            pickWomanSign(this, it)
        }
        // Sends whatever the two fields hold; nothing here checks that both sides were picked.
        nextButton?.setOnClickListener {
            goToResult(this, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        titleBar = findViewById(R.id.title_bar_zodiac_select)
        manImage = findViewById(R.id.img_sx_man)
        womanImage = findViewById(R.id.img_sx_woman)
        manSelect = findViewById(R.id.linear_man_select)
        womanSelect = findViewById(R.id.linear_woman_select)
        manNameText = findViewById(R.id.tv_man_sx_name)
        womanNameText = findViewById(R.id.tv_woman_sx_name)
        nextButton = findViewById(R.id.bt_next)
    }

    /**
     * Takes the image from ZodiacImages for the raw sign, and the label shows the same string.
     * pickManSign calls this after each choice.
     */
    private fun showManSign() {
        val resId =
            ZodiacImages.getImageRes(
                manSign
            )
        manImage?.setImageResource(resId)
        manNameText?.text = manSign
    }

    private fun showWomanSign() {
        val resId =
            ZodiacImages.getImageRes(
                womanSign
            )
        womanImage?.setImageResource(resId)
        womanNameText?.text = womanSign
    }

    private fun pickManSign(activity: ZodiacCompareActivity, v: View) {
        ZodiacSignPickerDialog(activity)
            .apply {
                onSelectListener = object : ZodiacSignPickerDialog.OnSelectListener {
                    override fun onSelected(sx: String?) {
                        // A null choice stays null here, so the cache key is removed and the next
                        // onCreate reads the empty default.
                        activity.manSign = sx
                        if (activity.manSign != null) {
                            MMKV.defaultMMKV().encode(
                                "cha_zodiac_compare_man",
                                activity.manSign
                            )
                        } else {
                            MMKV.defaultMMKV().remove("cha_zodiac_compare_man")
                        }
                        // Redrawn from the field just set, so the image and label follow the new
                        // pick.
                        activity.showManSign()
                    }
                }
            }
            .show()
    }

    private fun pickWomanSign(activity: ZodiacCompareActivity, v: View) {
        ZodiacSignPickerDialog(activity)
            .apply {
                onSelectListener = object : ZodiacSignPickerDialog.OnSelectListener {
                    override fun onSelected(sx: String?) {
                        // Same handling as pickManSign, but under the woman's key, and it redraws
                        // only the woman's side.
                        activity.womanSign = sx
                        if (activity.womanSign != null) {
                            MMKV.defaultMMKV().encode(
                                "cha_zodiac_compare_woman",
                                activity.womanSign
                            )
                        } else {
                            MMKV.defaultMMKV().remove("cha_zodiac_compare_woman")
                        }
                        activity.showWomanSign()
                    }
                }
            }
            .show()
    }

    /**
     * Builds an explicit intent. The extra keys must match the ones ZodiacCompareResultActivity
     * reads in onCreate, or that screen receives null signs.
     */
    private fun goToResult(activity: ZodiacCompareActivity, v: View) {
        Intent(activity, ZodiacCompareResultActivity::class.java)
            .apply {
                putExtra("", activity.manSign)
                putExtra("arg_woman_sx", activity.womanSign)
            }
            .let {
                activity.startActivity(it)
            }
    }
}
