/*
 * Lets the user choose one of three app styles, stored as 0, 1 or 2 under the MMKV key
 * "kv_key_app_style". On creation it looks up the views, reads the stored value (0 by default) and
 * marks the matching option as selected with the text "使用中", while the other two show "使用".
 * Tapping an option writes that option's value and closes the screen. bindView must run before the
 * style is shown and before clicks are bound, because both use the fields it sets.
 */
package com.lanberia.library_weather.weather.style

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_ui.app.TitleBar
import com.lanberia.library_weather.R
import com.tencent.mmkv.MMKV

class AppStyleActivity : BaseActivity() {

    private var titleBar: TitleBar? = null
    private var girlLayout: LinearLayout? = null
    private var simpleLayout: LinearLayout? = null
    private var catLayout: LinearLayout? = null
    private var girlText: TextView? = null
    private var simpleText: TextView? = null
    private var catText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_style)
        initStatusBar()
        bindView()
        // Parsing "0" yields 0, so the catch branch only serves as a fallback.
        val defaultStyle = try {
            "0".toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        // decodeInt returns defaultStyle when the key has not been stored; any exception while
        // reading falls back to 0.
        val appStyle = try {
            MMKV.defaultMMKV().decodeInt("kv_key_app_style", defaultStyle)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        // A stored value other than 0, 1 or 2 matches no branch, so all three texts keep their
        // layout state.
        when (appStyle) {
            1 -> {
                updateStyleView(girlText, false)
                updateStyleView(simpleText, true)
                updateStyleView(catText, false)
            }

            2 -> {
                updateStyleView(girlText, false)
                updateStyleView(simpleText, false)
                updateStyleView(catText, true)
            }

            0 -> {
                updateStyleView(girlText, true)
                updateStyleView(simpleText, false)
                updateStyleView(catText, false)
            }
        }
        // Listeners are bound only after the current style is shown.
        bindClick()
    }

    /**
     * 初始化状态栏
     */
    private fun initStatusBar() {
        //状态栏
        ImmersionBar.with(this)
            .statusBarView(findViewById<View>(R.id.weather_status_bar_view))
            .statusBarDarkFont(true)
            .statusBarColor(R.color.transparent)
            .init()
    }

    /**
     * 绑定View
     */
    private fun bindView() {
        titleBar = findViewById(R.id.title_bar_app_style)
        girlLayout = findViewById(R.id.linear_girl)
        simpleLayout = findViewById(R.id.linear_simple)
        catLayout = findViewById(R.id.linear_cat)
        girlText = findViewById(R.id.tv_girl)
        simpleText = findViewById(R.id.tv_simple)
        catText = findViewById(R.id.tv_cat)
    }

    /**
     * 绑定点击事件
     */
    private fun bindClick() {
        titleBar?.setLeftButtonClickListener(object : TitleBar.OnLeftButtonClickListener {
            override fun onLeftButtonClick() {
                finish()
            }
        })
        girlLayout?.setOnClickListener {
            onGirlStyleClick(it)
        }
        simpleLayout?.setOnClickListener {
            onSimpleStyleClick(it)
        }
        catLayout?.setOnClickListener {
            onCatStyleClick(it)
        }
    }

    /**
     * 切换成女孩风格
     */
    private fun onGirlStyleClick(view: View) {
        // The screen closes straight after the value is written, so its own labels are not
        // refreshed; each style handler follows the same pattern with its own value.
        MMKV.defaultMMKV().encode("kv_key_app_style", 0)
        finish()
    }

    /**
     * 切换简约风格
     */
    private fun onSimpleStyleClick(view: View) {
        MMKV.defaultMMKV().encode("kv_key_app_style", 1)
        finish()
    }

    /**
     * 切换猫咪风格
     */
    private fun onCatStyleClick(view: View) {
        MMKV.defaultMMKV().encode("kv_key_app_style", 2)
        finish()
    }

    /**
     * 更新风格View
     */
    private fun updateStyleView(textView: TextView?, isUseStyle: Boolean) {
        // The selected state and the label change together, so a chosen option is both selected
        // and labelled as in use.
        textView?.isSelected = isUseStyle
        textView?.text = if (isUseStyle) "使用中" else "使用"
    }

}
