/*
 * Shows a city picker. onCreate asks RankingRepository for the city lists and passes the result to
 * SelectCityCallback, which is given the view model, and it observes three LiveData sources: the
 * city lists that fill a two-tab pager, the search results that fill a RecyclerView, and the
 * location result that can close the screen. A location request runs requestLocation, then
 * PermissionDialogs, then requestLocationPermission, which either starts location or asks the
 * system and is answered in onRequestPermissionsResult. The fromSplash flag, read from the intent,
 * sets whether cancel is visible, which panel shows first, and whether a successful location
 * finishes the activity.
 */
package com.lanberia.library_weather.weather.city

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_ui.PermissionTipsView
import com.lanberia.library_ui.viewpager.ViewPagerFragmentTitleAdapter
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.ActivitySelectCityBinding
import com.lanberia.library_weather.location.LocationViewModel
import com.lanberia.library_weather.weather.city.adapter.SearchCityAdapter
import com.lanberia.library_weather.weather.city.viewmodel.SelectCityViewModel
import lib.app.base.stat.StatEvent
import lib.app.base.stat.StatManager
import lib.app.weather.WeatherConfig
import lib.app.weather.WeatherState.isFirstAutoLocation
import lib.app.weather.api.RankingRepository
import lib.app.weather.dialog.PermissionDialogs
import app.notify.DefaultNotifier
import app.city.ui.CityItemClickListener
import app.city.ui.CitySearchWatcher
import app.city.ui.PermissionConstants
import lib.app.weather.page.city.area.CurrentAreaHolder
import lib.app.weather.page.city.callback.SelectCityCallback
import java.io.Serializable
import l.a.a

class SelectCityActivity : BaseActivity() {

    /**
     * The tip view is shown before branching: it is hidden at once when location starts here,
     * otherwise it stays up until onRequestPermissionsResult hides it. The request code passed to
     * requestPermissions must match the check in onRequestPermissionsResult.
     */
    private fun requestLocationPermission() {
        PermissionTipsView.show(this, 2)
        if (a.a(this, *PermissionConstants.LOCATION_PERMISSIONS)) {
            LocationViewModel.startLocation(this)
            // 隐藏提示
            PermissionTipsView.hide(this)
        } else {
            ActivityCompat.requestPermissions(
                this,
                PermissionConstants.LOCATION_PERMISSIONS,
                2
            )
        }
    }

    /**
     * All views and adapters are nullable, are set in onCreate and are used through safe calls, so
     * calls made before onCreate do nothing.
     */
    private var viewModel: SelectCityViewModel? = null
    private var binding: ActivitySelectCityBinding? = null
    private var pagerAdapter: ViewPagerFragmentTitleAdapter? = null
    private var searchAdapter: SearchCityAdapter? = null
    /**
     * Stays false when the intent is null or has no arg_from_splash extra.
     */
    private var fromSplash = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SelectCityViewModel::class.java)
        binding = ActivitySelectCityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // get page flag
        intent?.let {
            fromSplash = it.getBooleanExtra("arg_from_splash", false)
        }

        if (fromSplash) {
            binding?.tvCancel?.visibility = View.GONE
        } else {
            binding?.tvCancel?.visibility = View.VISIBLE
        }

        // observe hot and level city
        viewModel?.selectCityLiveData?.observe(this, {
            // A null value hides the selector and shows the error layout with its refresh button.
            // Each non-null value builds new fragments and a new pager adapter.
            it?.let { dtoSelectCity ->
                binding?.relSelectCityContainer?.visibility = View.VISIBLE
                binding?.linearError?.visibility = View.GONE

                // hot city fragment
                val hotCityList = dtoSelectCity.hotAreaInfo
                val hotCityFragment = HotCityFragment().apply {
                    arguments = Bundle().apply {
                        // Both fragments read their list under the same key, arg_city, from their
                        // own arguments bundle.
                        putSerializable("arg_city", hotCityList as Serializable)
                    }
                }
                // level city fragment
                val levelCityList = dtoSelectCity.areaInfo
                val levelCityFragment = LevelCityFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("arg_city", levelCityList as Serializable)
                    }
                }
                // Fragments and titles are paired by index, so the first title labels the hot-city
                // fragment.
                val fragmentList = listOf(
                    hotCityFragment, levelCityFragment
                )
                val titleList = listOf(
                    "热门城市",
                    "逐级选择"
                )
                pagerAdapter = ViewPagerFragmentTitleAdapter(
                    supportFragmentManager,
                    fragmentList,
                    titleList
                )
                binding?.viewPagerSelectCity?.adapter = pagerAdapter
                binding?.tabLayoutSelectCity?.isLongClickable = false
                // Tabs take their labels from the pager adapter's titles.
                binding?.tabLayoutSelectCity?.setupWithViewPager(binding?.viewPagerSelectCity)
            } ?: run {
                binding?.relSelectCityContainer?.visibility = View.GONE
                binding?.linearError?.visibility = View.VISIBLE
            }
        })

        // observe search result city
        viewModel?.searchCityLiveData?.observe(this, {
            // Null and an empty list are treated the same: both show the no-result text. The
            // value, null included, is still passed to setData.
            val isEmpty = it.isNullOrEmpty()
            if (isEmpty) {
                binding?.tvNoResult?.visibility = View.VISIBLE
                binding?.recyclerCitySearchResult?.visibility = View.GONE
            } else {
                binding?.tvNoResult?.visibility = View.GONE
                binding?.recyclerCitySearchResult?.visibility = View.VISIBLE
            }
            // LiveData delivers values only once the activity is started, and by then
            // searchAdapter has been assigned below.
            searchAdapter?.setData(it)
        })

        // location data
        LocationViewModel.locationResult.observe(this, {
            // Finishes only when all three hold: the screen was opened from splash,
            // CurrentAreaHolder has at least one area, and the result is true. A false result, or
            // opening from elsewhere, leaves the screen open.
            it?.let { locationSuccess ->
                // 开启当前城市的逻辑
                if (fromSplash && CurrentAreaHolder.count() > 0) {
                    if (locationSuccess) {
                        (WeatherConfig.notifier ?: DefaultNotifier()).onCleared(this)
                        finish()
                    }
                }
            }
        })

        // cancel
        binding?.tvCancel?.setOnClickListener {
            (WeatherConfig.notifier ?: DefaultNotifier()).onCleared(this)
            // Same notify-then-finish as a successful location, using DefaultNotifier when
            // WeatherConfig.notifier is null.
            finish()
        }

        // refresh
        binding?.btRefresh?.setOnClickListener {
            refreshData()
        }

        // clean search
        binding?.imgDel?.setOnClickListener {
            // setText goes through the CitySearchWatcher added below, so clearing the text also
            // updates the search.
            binding?.etSearchCity?.setText("")
        }

        // search text watcher
        binding?.etSearchCity?.addTextChangedListener(
            CitySearchWatcher(this)
        )

        // first location action
        binding?.relFirstLocation?.setOnClickListener {
            // request location
            requestLocation()
            // show city list
            showSearchPanel(false)
        }

        // search adapter
        searchAdapter = SearchCityAdapter()
        // Item clicks go to CityItemClickListener, which is given this activity.
        searchAdapter?.setOnItemClickListener(CityItemClickListener(this))
        binding?.recyclerCitySearchResult?.apply {
            layoutManager = LinearLayoutManager(this@SelectCityActivity)
            adapter = searchAdapter
        }

        // The lists load whichever panel is shown, so the city list has data once the
        // first-location panel is left.
        refreshData()
        // show first location panel or city list
        if (fromSplash) {
            if (isFirstAutoLocation) {
                showSearchPanel(true)
            } else {
                requestLocation()
                showSearchPanel(false)
            }
        } else {
            showSearchPanel(false)
        }

        ImmersionBar.with(this)
            .statusBarView(binding?.weatherStatusBarView)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()

        val editEvent = StatEvent()
        editEvent.eventName = "page_weather_select_city"
        // The flag is sent as the string "true" or "false".
        editEvent.put("from_splash", fromSplash.toString())
        StatManager.report(editEvent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored. For code 2 the tip is hidden whether or not permission
        // is granted, and location starts only when granted.
        if (requestCode == 2) {
            if (a.b(*grantResults)) {
                LocationViewModel.startLocation(this)
                PermissionTipsView.hide(this)
            } else {
                // hide tip
                PermissionTipsView.hide(this)
            }
        }
    }

    /**
     * Exactly one of the two panels is visible afterwards: true shows the first-location panel,
     * false shows the city list.
     */
    fun showSearchPanel(isData: Boolean) {
        if (isData) {
            binding?.relFirstLocation?.visibility = View.VISIBLE
            binding?.linearSelectCity?.visibility = View.GONE
        } else {
            binding?.relFirstLocation?.visibility = View.GONE
            binding?.linearSelectCity?.visibility = View.VISIBLE
        }
    }

    fun requestLocation() {
        // Confirm and granted both go to requestLocationPermission. Cancel, deny and dismiss do
        // nothing, so the current panel stays as it is.
        PermissionDialogs.showLocationDialog(
            this,
            false,
            onConfirm = { requestLocationPermission() },
            onGranted = { requestLocationPermission() },
            onCancel = { },
            onDenied = { },
            onDismiss = { }
        )
    }

    fun refreshData() {
        // Does nothing before the view model exists. When getSelectCity() returns null, the safe
        // call skips the request, so no callback fires and no LiveData value arrives.
        viewModel?.let { model ->
            RankingRepository.LingQianApi.create().getSelectCity()?.a(
                SelectCityCallback(
                    model
                )
            )
        }
    }

}
