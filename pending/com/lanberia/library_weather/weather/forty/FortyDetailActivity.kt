/*
 * Full-screen list of forty-day weather details. onCreate sets the layout and status bar, then
 * reads the title and detail list from the intent extras. It shows the list through a
 * FortyDetailAdapter in a vertical LinearLayoutManager, with a title bar whose left button goes
 * back.
 */
package com.lanberia.library_weather.weather.forty

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library.ad.R as AdR
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.ActivityFortyDetailBinding
import com.lanberia.library_weather.weather.forty.adapter.FortyDetailAdapter
import com.lanberia.library_weather.weather.forty.dto.DTOForty
import app.modules.weather.ui.forty.BackClickListener

class FortyDetailActivity : BaseActivity() {

    var binding: ActivityFortyDetailBinding? = null

    var adapter: FortyDetailAdapter? = null

    var pageTitle: String? = null

    var details: List<DTOForty.DTODetailItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, because setContentView attaches the root right after.
        binding = ActivityFortyDetailBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_forty_detail, null, false
            )
        )
        setContentView(binding?.root)
        // Runs after setContentView, since statusBarView points at a view inside the bound layout.
        ImmersionBar.with(this)
            .statusBarView(binding?.weatherStatusBarView)
            .statusBarColor(AdR.color.white)
            .statusBarDarkFont(true)
            .statusBarAlpha(0.00f)
            .init()

        intent?.apply {
            pageTitle = getStringExtra("arg_title")
            try {
                // If the extra is missing, casting null to a non-null List throws. The catch
                // leaves details null, and that null is handed to the adapter below.
                details = getSerializableExtra("arg_list") as List<DTOForty.DTODetailItem>
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        adapter = FortyDetailAdapter()
        binding?.recyclerFortyDetail?.run {
            // Qualified so it reads the activity's adapter rather than the RecyclerView's adapter
            // property.
            adapter = this@FortyDetailActivity.adapter
            layoutManager = LinearLayoutManager(this@FortyDetailActivity)
        }
        binding?.titleBarFortyDetail?.setLeftButtonClickListener(BackClickListener(this))
        // A missing "arg_title" extra passes null as the title.
        binding?.titleBarFortyDetail?.setTitle(pageTitle)

        adapter?.setData(details)
    }
}
