/*
 * Shows the tide list for the current city on a date passed in the intent. onCreate reads
 * "arg_date", binds the views and attaches a TideListAdapter to a vertical list. If a current city
 * exists, it fills the city and date labels and enqueues getTideList with that date. The response
 * goes to a TideListCallback built on this activity. The page-view event is logged whether or not
 * a city exists.
 */
package com.lanberia.library_weather.weather.tide

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_weather.R
import com.lanberia.library_weather.weather.tide.adapter.TideListAdapter

import app.common.base.stat.EventTracker
import app.common.base.stat.AnalyticsEvent as TrackEvent
import app.common.weather.module.city.manager.CityManager
import app.core.weather.api.WeatherApi
import base.network.enqueue
import weather.tide.list.TideListCallback

class TideListActivity : BaseActivity() {

    private var imgBack: ImageView? = null
    private var cityText: TextView? = null
    private var dateText: TextView? = null
    private var tideRecycler: RecyclerView? = null
    /**
     * Assigned in onCreate before the request is enqueued; reading it earlier throws.
     */
    lateinit var adapter: TideListAdapter

    private var date: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tide_list)
        try {
            // date stays null when the extra is absent.
            this.date = intent?.getStringExtra("arg_date")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.imgBack = findViewById(R.id.img_back)
        this.cityText = findViewById(R.id.tv_city)
        this.dateText = findViewById(R.id.tv_date)
        this.tideRecycler = findViewById(R.id.recycler_tide_list)
        this.adapter = TideListAdapter()
        // The !! throws if the layout lacks recycler_tide_list.
        this.tideRecycler?.layoutManager = LinearLayoutManager(tideRecycler!!.context)
        this.tideRecycler?.adapter = adapter

        this.imgBack?.setOnClickListener {
            finish()
        }

        ImmersionBar.with(this)
            .statusBarView(findViewById(R.id.weather_status_bar_view))
            .statusBarDarkFont(true)
            .statusBarColor(R.color.transparent)
            .init()

        val area = CityManager.getInstance().currentCity
        // Without a current city, no request is made and the labels keep their layout text.
        if (area != null) {
            val requestMap = area.toParams()
            this.cityText?.text = area.name
            this.dateText?.text = date
            // A null date is sent as an empty string; if toParams returned null, the put is
            // skipped and the null map is passed on.
            requestMap?.put("tide_date", date?:"")
            WeatherApi.getInstance()
                .getTideList(requestMap)?.enqueue(
                    TideListCallback(this)
                )
        }
        TrackEvent().run {
            name = "page_weather_tide"
            EventTracker.track(this)
        }
    }
}
