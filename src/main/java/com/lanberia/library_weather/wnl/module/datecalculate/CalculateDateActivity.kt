/*
 * Activity that hosts three date tools in a ViewPager with tabs: the interval between two dates,
 * adding to or subtracting from a date, and solar/lunar conversion. The title bar's left button
 * uses BackClickListener on this activity. The status bar is transparent with light icons, drawn
 * through wnl_status_bar_view.
 */
package com.lanberia.library_weather.wnl.module.datecalculate

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import shared.app.weather.module.constellation.ui.BackClickListener
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_ui.app.TitleBar
import com.lanberia.library_ui.viewpager.ViewPagerFragmentTitleAdapter
import com.lanberia.library_weather.R

class CalculateDateActivity : BaseActivity() {
    private var titleBar: TitleBar? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calculate_date)
        titleBar = findViewById(R.id.title_bar_calculate_date)
        tabLayout = findViewById(R.id.tab_layout_calculate_date)
        viewPager = findViewById(R.id.view_pager_calculate_date)
        ImmersionBar.with(this).statusBarView(findViewById<View>(R.id.wnl_status_bar_view))
            .statusBarDarkFont(false).statusBarAlpha(0f).init()
        titleBar?.setLeftButtonClickListener(BackClickListener(this))
        val fragments = arrayListOf(
            CalculateBetweenDateFragment(),
            CalculatePlusOrMinusFragment(),
            CalculateSolarAndLunarFragment()
        )
        // Titles pair with fragments by index, so both lists must keep the same order and length
        // (three each).
        val mTitles = arrayListOf(
            "日期间隔",
            "日期计算",
            "阴阳转换"
        )
        val adapter =
            ViewPagerFragmentTitleAdapter(supportFragmentManager, fragments, mTitles)
        viewPager?.adapter = adapter
        // Called after the adapter is assigned, so the tabs are populated at once from the
        // adapter's pages and titles.
        tabLayout?.setupWithViewPager(viewPager)
    }
}
