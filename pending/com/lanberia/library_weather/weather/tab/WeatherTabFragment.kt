/*
 * Hosts a swipeable pager of per-city weather pages plus the header around it: city title,
 * add-city, share, back-to-top, a location-status banner and an ad slot. Each emission of the view
 * model's area list rebuilds the pages in onCityListChanged. Swiping writes the selected area into
 * CurrentAreaHolder, and changes to that global area move the pager and retitle the header, so the
 * two stay in step. Location access runs through LocationDialogHelper's dialog flow and ends in a
 * runtime permission request; a granted result with code 4 starts
 * LocationViewModel.requestLocation. Status-bar font is shared state: each page's header alpha
 * callback sets it, and updateStatusBar applies it.
 */
package com.lanberia.library_weather.weather.tab

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library_base.base.BaseFragment
import com.lanberia.library_ui.PermissionTipsView
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.FragmentWeatherTabBinding
import com.lanberia.library_weather.location.LocationViewModel
import com.lanberia.library_weather.weather.city.SlidingMenuCityActivity
import com.lanberia.library_weather.weather.city.db.entity.AreaEntity
import com.lanberia.library_weather.weather.tab.adapter.WeatherTabAdapter
import com.lanberia.library_weather.weather.tab.viewmodel.WeatherTabViewModel
import com.lanberia.library_weather.wnl.module.share.WnlShareActivity
import app.lib.util.network.NetworkUtils
import app.modules.ad.core.AdController
import app.modules.ad.core.AdRequest
import app.ad.listener.AdDisplayListener
import app.modules.ui.widget.nested.state.HeaderStateListener
import app.modules.ui.widget.nested.state.ScrollMode
import app.modules.weather.AppConfig
import app.modules.weather.dialog.LocationDialogHelper
import app.modules.weather.dialog.LocationPermissionDialog
import app.modules.weather.dialog.LocationServiceDialog
import app.modules.weather.feature.city.store.CurrentAreaHolder
import app.modules.weather.feature.tab.LocationPermissions
import permissions.dispatcher.PermissionUtils

class WeatherTabFragment : BaseFragment() {

    /**
     * Set in onCreateView. Every use goes through safe calls, so view updates that run before
     * inflation are silently skipped.
     */
    private var binding: FragmentWeatherTabBinding? = null

    /**
     * Created in onViewCreated on the child fragment manager. onCityListChanged replaces its pages
     * list whole, and scrollCurrentPageToTop reads pages back through getItem.
     */
    private var adapter: WeatherTabAdapter? = null

    /**
     * Created in onCreate, so it already exists when onViewCreated subscribes to its areas.
     */
    private var viewModel: WeatherTabViewModel? = null

    /**
     * Last value reported by any page's headerAlphaListener. True gives a white status bar with
     * dark icons; false gives a transparent one with light icons.
     */
    private var darkFont = false

    /**
     * Kept so a repeated show call can dismiss the visible dialog before building a new one,
     * leaving at most one of each kind on screen.
     */
    private var locationServiceDialog: LocationServiceDialog? = null
    private var locationPermissionDialog: LocationPermissionDialog? = null
    private var adManager: AdController? = null
    /**
     * Fine-location snapshot, taken at the end of onViewCreated and raised in onResume. It lets
     * onResume request a location only when the permission goes from not granted to granted.
     */
    private var hasLocationPermission = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the
        // activity.
        viewModel = ViewModelProvider(this)[WeatherTabViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWeatherTabBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back from hidden, the status bar style is reapplied and the ad slot reloads,
        // because while hidden another screen may have styled the bar.
        if (!hidden) {
            updateStatusBar()

            loadAd()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 4 is the code that requestLocationPermission passes. Results with other codes are left
        // to the superclass.
        if (requestCode == 4) {
            // verifyPermissions needs every entry granted before location starts. On either branch
            // the tips overlay shown by requestLocationPermission is removed.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                activity?.let {
                    LocationViewModel.requestLocation(it)
                    PermissionTipsView.hide(it)
                }
            } else {
                activity?.let {
                    PermissionTipsView.hide(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次恢复时刷新定位状态文案
        updateLocationStatus()

        // 检查权限变化
        activity?.let {
            val has = PermissionUtils.hasSelfPermissions(
                it, Manifest.permission.ACCESS_FINE_LOCATION
            )
            // Fires only if the permission is held now and was not held at the last check.
            // Example: the permission is denied at creation, so the flag is false; the user grants
            // it in system settings and returns; onResume sees true against false and requests
            // location once. The flag is only ever set to true here.
            if (has && has != hasLocationPermission) {
                hasLocationPermission = true
                LocationViewModel.requestLocation(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateStatusBar()

        adapter = WeatherTabAdapter(childFragmentManager)
        binding?.viewPageWeather?.let {
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Writes the area at the swiped position into the global current area. postValue
                // delivers it later on the main thread, and onCurrentAreaChanged then finds that
                // same index, so the pager stays put.
                override fun onPageSelected(position: Int) {
                    // 切城市页面时，同步当前城市到全局
                    val list = CurrentAreaHolder.getAreas()
                    // The holder's list is read separately from the view model's list, so a
                    // position past its end is ignored rather than indexed.
                    if (list != null && list.isNotEmpty() && position < list.size) {
                        (CurrentAreaHolder.currentAreaLive as MutableLiveData<AreaEntity>).postValue(list[position])
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            it.adapter = adapter
        }
        // Bound after the adapter is set so the indicator sees the pager's pages.
        binding?.dotIndicator?.setViewPager(binding?.viewPageWeather)

        binding?.tvCity?.isSelected = true
        binding?.tvNewsCityTitle?.isSelected = true
        binding?.tvWeatherBack?.setOnClickListener {
            scrollCurrentPageToTop()
        }
        binding?.tvCity?.setOnClickListener {
            onCityNameClick(it)
        }
        binding?.imgAddCity?.setOnClickListener {
            onAddCityClick(it)
        }
        binding?.imgShare?.setOnClickListener {
            onShareClick(it)
        }

        binding?.tvTitleTips?.setOnClickListener {
            onStatusClick(it)
        }

        binding?.btRetryLocation?.setOnClickListener {
            onRetryClick(it)
        }
        binding?.btSelectCityWithUser?.setOnClickListener {
            onSelectCityClick(it)
        }

        // Using viewLifecycleOwner stops updates once the view is destroyed and gives a recreated
        // view fresh subscriptions.
        viewModel?.areas?.observe(viewLifecycleOwner, ::onCityListChanged)

        // Initial visibility of the no-city panel comes from the holder's location status.
        // onCityListChanged sets it again from the actual list.
        if (CurrentAreaHolder.getLocationStatus() == 0) {
            binding?.relNoCity?.visibility = VISIBLE
        } else {
            binding?.relNoCity?.visibility = GONE
        }
        CurrentAreaHolder.currentAreaLive
            .observe(viewLifecycleOwner, ::onCurrentAreaChanged)

        // With no current area yet, the title becomes a prompt. It offers to locate now only if
        // fine location is granted and location mode is not off; otherwise it asks for manual city
        // selection. If the LOCATION_MODE setting is missing, the exception leaves locationOn
        // true.
        if (CurrentAreaHolder.currentAreaLive.value == null) {
            activity?.let {
                val hasWifiPermission = PermissionUtils.hasSelfPermissions(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (hasWifiPermission) {
                    var locationOn = true
                    try {
                        val mode = Settings.Secure.getInt(
                            it.contentResolver, Settings.Secure.LOCATION_MODE
                        )
                        locationOn = mode != Settings.Secure.LOCATION_MODE_OFF
                    } catch (e: Settings.SettingNotFoundException) {
                        e.printStackTrace()
                    }
                    if (locationOn) {
                        binding?.tvCity?.text = "立即定位"
                    } else {
                        binding?.tvCity?.text = "手动选择城市"
                    }
                } else {
                    binding?.tvCity?.text = "手动选择城市"
                }
            }
        }
        activity?.let {
            // The automatic dialog flow runs only when AppConfig.is_weather_app is false and the
            // helper allows it. It passes just three of the callbacks that requestLocationAccess
            // supplies.
            if (!AppConfig.is_weather_app && LocationDialogHelper.shouldShowFlow()) {
                LocationDialogHelper.showPermissionFlow(
                    it,
                    onShowPermissionDialog = {
                        showLocationPermissionDialog()
                    },
                    onShowServiceDialogGranted = {
                        showLocationServiceDialog(true)
                    },
                    onShowServiceDialog = {
                        showLocationServiceDialog(false)
                    }
                )

            }
        }

        loadAd()

        activity?.let {
            // Baseline for the comparison in onResume, which runs after this.
            hasLocationPermission = PermissionUtils.hasSelfPermissions(
                it, Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * Applies the darkFont styling through ImmersionBar with zero alpha. It runs at view creation,
     * when the fragment is unhidden, and whenever a page reports a header change.
     */
    private fun updateStatusBar() {
        activity?.let {
            ImmersionBar.with(it).statusBarView(binding?.weatherStatusBarView)
                .statusBarAlpha(
                    0f
                ).statusBarColor(if (darkFont) R.color.white else R.color.transparent)
                .statusBarDarkFont(darkFont).init()
        }
    }

    /**
     * Opens city management with a slide-in-from-left enter and a fade-out exit.
     * overridePendingTransition comes right after startActivity so it applies to that launch.
     */
    private fun onAddCityClick(view: View) {
        activity?.let {
            val intent = Intent(it, SlidingMenuCityActivity::class.java)
            if (it !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            it.startActivity(intent)
        }
        if (activity is Activity) {
            activity?.overridePendingTransition(R.anim.activity_slide_in_left, android.R.anim.fade_out)
        }
    }

    private fun onShareClick(view: View) {
        activity?.let {
            val intent = Intent(it, WnlShareActivity::class.java)
            if (it !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The extra "arg_data_from" with value 2 is passed for the share screen to read.
            intent.putExtra("arg_data_from", 2)
            it.startActivity(intent)
        }
    }

    /**
     * Tapping the banner and the retry button both go through the same full permission flow.
     */
    private fun onStatusClick(view: View) {
        requestLocationAccess()
    }

    private fun onRetryClick(view: View) {
        requestLocationAccess()
    }

    /**
     * Same navigation and animation as onAddCityClick and onCityNameClick.
     */
    private fun onSelectCityClick(view: View) {
        activity?.let {
            val intent = Intent(it, SlidingMenuCityActivity::class.java)
            if (it !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            it.startActivity(intent)
        }
        if (activity is Activity) {
            activity?.overridePendingTransition(R.anim.activity_slide_in_left, android.R.anim.fade_out)
        }
    }

    private fun onCityNameClick(view: View) {
        activity?.let {
            val intent = Intent(it, SlidingMenuCityActivity::class.java)
            if (it !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            it.startActivity(intent)
        }
        if (activity is Activity) {
            activity?.overridePendingTransition(R.anim.activity_slide_in_left, android.R.anim.fade_out)
        }
    }

    /**
     * Every emission rebuilds all pages from scratch, one WeatherPageFragment per area, with the
     * area serialized under "arg_area". A null or empty list only shows the no-city panel and
     * leaves existing pages as they were.
     */
    private fun onCityListChanged(list: List<AreaEntity>?) {
        if (list == null || list.isEmpty()) {
            binding?.relNoCity?.visibility = VISIBLE
        } else {
            binding?.relNoCity?.visibility = GONE

            val curArea = CurrentAreaHolder.getCurrentArea()
            if (curArea == null) {
                // curArea stays null after this assignment, so page remains 0, which is list[0],
                // the area just made current.
                CurrentAreaHolder.setCurrentArea(list[0])
            }

            var index = 0
            var page = 0
            val pages = mutableListOf<WeatherPageFragment>()
            for (area in list) {
                val fragment = Bundle().apply {
                    putSerializable("arg_area", area)
                }.let {
                    WeatherPageFragment().apply {
                        this.arguments = it

                        // The page-count, state and data-loaded callbacks are set to empty
                        // lambdas.
                        pageCountListener = {
                        }

                        // Any page can change the status-bar font; the last page to report wins.
                        headerAlphaListener = { dark ->
                            darkFont = dark
                            updateStatusBar()
                        }

                        stateListener = {
                        }

                        onDataLoaded = {
                        }

                    }
                }
                pages.add(fragment)
                // page becomes the index of the current area under AreaEntity's equality, and
                // stays 0 if no area matches.
                if (area == curArea) {
                    page = index
                }
                index++
            }
            // A limit equal to the page count keeps every city page alive while swiping, instead
            // of recreating distant pages.
            binding?.viewPageWeather?.offscreenPageLimit = pages.size
            adapter?.let {
                // Clearing, refilling and only then notifying means the adapter reports the new
                // count when the pager asks.
                it.pages.clear()

                it.pages.addAll(pages)
                it.notifyDataSetChanged()
            }
            // Resynced after the adapter change so the dot count matches the new pages.
            binding?.dotIndicator?.syncWithPager()
            // Example: with three areas and the current one at index 2, dots are shown and the
            // pager jumps to page 2 without animation. With a single area, the dots are hidden and
            // the pager stays on page 0.
            if (list.size > 1) {
                binding?.dotIndicator?.visibility = VISIBLE
                binding?.viewPageWeather?.setCurrentItem(page, false)
            } else {
                binding?.dotIndicator?.visibility = GONE
            }
        }
    }

    /**
     * Mirrors the global current area into the header title, the news title, the location marker
     * and the pager position.
     */
    private fun onCurrentAreaChanged(area: AreaEntity?) {
        if (area != null) {
            binding?.tvCity?.text = area.areaName
            binding?.tvNewsCityTitle?.text = area.areaName
            binding?.imgCityLocation?.visibility = if (area.isLocationCity) VISIBLE else GONE

            val list = viewModel?.areas?.value
            if (list != null) {
                for (i in list.indices) {
                    val item = list[i]
                    // Areas are matched by areaFullName, and the first match wins.
                    // TextUtils.equals treats two nulls as equal. The index is checked against the
                    // adapter count because the view model's list can hold more items than the
                    // pages built so far.
                    if (TextUtils.equals(area.areaFullName, item.areaFullName)) {
                        binding?.viewPageWeather?.let {
                            if (i < (it.adapter?.count ?: 0)) {
                                it.setCurrentItem(i, false)
                            }
                        }
                        break
                    }
                }
            }
        } else {
            // A cleared area restores the same title prompt that onViewCreated shows, using the
            // same permission and location-mode checks.
            activity?.let {
                val hasWifiPermission = PermissionUtils.hasSelfPermissions(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (hasWifiPermission) {
                    var locationOn = true
                    try {
                        val mode = Settings.Secure.getInt(
                            it.contentResolver, Settings.Secure.LOCATION_MODE
                        )
                        locationOn = mode != Settings.Secure.LOCATION_MODE_OFF
                    } catch (e: Settings.SettingNotFoundException) {
                        e.printStackTrace()
                    }
                    if (locationOn) {
                        binding?.tvCity?.text = "立即定位"
                    } else {
                        binding?.tvCity?.text = "手动选择城市"
                    }
                } else {
                    binding?.tvCity?.text = "手动选择城市"
                }
            }
        }

    }

    /**
     * Resets the visible page: it locks the header, restores the default scroll mode, jumps the
     * inner list to the top and smooth-scrolls the outer list to 0. EXPANDED is reported to the
     * listener only when the state actually changes, so listeners are not notified twice. If that
     * page's binding is null, nothing happens.
     */
    private fun scrollCurrentPageToTop() {
        val adapter = this@WeatherTabFragment.adapter
        val curIndex = binding?.viewPageWeather?.currentItem ?: 0
        (adapter?.getItem(curIndex))?.binding?.let {
            it.parentRecyclerView?.apply {
                this.isHeaderLocked = true
                this.scrollMode = ScrollMode.DEF
                this.findInnerRecyclerView()?.scrollTo(0, 0)
                this.smoothScrollToPosition(0)
                val newState = HeaderStateListener.State.EXPANDED
                if (this.headerState != newState) {
                    this.headerStateListener?.onStateChanged(newState)
                    this.headerState = newState
                }
            }
        }
    }

    /**
     * Any visible permission dialog is dismissed and replaced. Its confirm click leads to
     * requestLocationPermission.
     */
    private fun showLocationPermissionDialog() {
        activity?.let { activity ->
            if (locationPermissionDialog?.isShowing == true) {
                locationPermissionDialog?.dismiss()
            }
            locationPermissionDialog = LocationPermissionDialog(activity)
            locationPermissionDialog?.onClickListener = {
                requestLocationPermission()
            }
            locationPermissionDialog?.show()
        }
    }

    /**
     * The flag decides what the confirm click does: true asks for the permission, false only
     * refreshes the banner text.
     */
    private fun showLocationServiceDialog(isLocationPermission: Boolean) {
        activity?.let { activity ->
            if (locationServiceDialog?.isShowing == true) {
                locationServiceDialog?.dismiss()
            }
            locationServiceDialog = LocationServiceDialog(activity)
            locationServiceDialog?.onClickListener = {
                if (isLocationPermission) {
                    requestLocationPermission()
                } else {
                    updateLocationStatus()
                }
            }
            locationServiceDialog?.show()
        }
    }

    /**
     * The tips overlay is shown first. It is hidden here on the already-granted path, or otherwise
     * in onRequestPermissionsResult, which the request code 4 ties to this request.
     */
    private fun requestLocationPermission() {
        activity?.let {
            PermissionTipsView.show(it, 2)
        }
        if (PermissionUtils.hasSelfPermissions(
                requireActivity(),
                *LocationPermissions.PERMISSIONS
            )
        ) {
            activity?.let {
                LocationViewModel.requestLocation(it)
                PermissionTipsView.hide(it)
            }
        } else {
            requestPermissions(
                LocationPermissions.PERMISSIONS, 4
            )
        }
    }

    /**
     * Passes every callback, including the retry variants, so the helper can pick any step of the
     * flow.
     */
    private fun requestLocationAccess() {
        activity?.let {
            LocationDialogHelper.showPermissionFlow(
                it,
                onShowPermissionDialog = {
                    showLocationPermissionDialog()
                },
                onShowPermissionDialogRetry = {
                    showLocationPermissionDialog()
                },
                onRequestPermission = {
                    requestLocationPermission()
                },
                onRequestPermissionRetry = {
                    requestLocationPermission()
                },
                onShowServiceDialogGranted = {
                    showLocationServiceDialog(true)
                },
                onShowServiceDialog = {
                    showLocationServiceDialog(false)
                },
                onShowServiceDialogRetry = {
                    showLocationServiceDialog(false)
                }
            )
        }
    }

    /**
     * Gives the ad load a listener that ignores show, dismiss and error events.
     */
    class EmptyAdListener : AdDisplayListener {
        override fun onAdShow() {
            // Ad shown
        }

        override fun onAdDismiss() {
            // Ad dismissed
        }

        override fun onAdError(code: Int, message: String?) {
            // Ad error
        }
    }

    /**
     * One AdController is created lazily and reused. A new request with the fixed position id is
     * built on each call, targeting frameTitleAd; it runs at view creation and whenever the
     * fragment is unhidden.
     */
    private fun loadAd() {
        if (adManager == null) {
            adManager = AdController()
        }
        val adRequest = AdRequest().apply {
            posId = "1001template9JLK"
            container = binding?.frameTitleAd
        }
        adManager?.load(activity, adRequest, EmptyAdListener())
    }

    /**
     * The banner checks in priority order: no network first, then missing fine-location
     * permission, then location service off. It hides only when all three pass. If the mode
     * setting is missing, location counts as on.
     */
    private fun updateLocationStatus() {
        activity?.let { context ->
            val hasNetwork = NetworkUtils.isConnected()
            if (hasNetwork) {
                val hasLocationPermission = PermissionUtils.hasSelfPermissions(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (hasLocationPermission) {
                    var locationOn = true
                    try {
                        val mode = Settings.Secure.getInt(
                            context.contentResolver, Settings.Secure.LOCATION_MODE
                        )
                        locationOn = mode != Settings.Secure.LOCATION_MODE_OFF
                    } catch (e: Settings.SettingNotFoundException) {
                        e.printStackTrace()
                    }
                    if (!locationOn) {
                        binding?.tvTitleTips?.text = "未开启定位服务 >>"
                        binding?.tvTitleTips?.visibility = VISIBLE
                    } else {
                        binding?.tvTitleTips?.visibility = GONE
                    }
                } else {
                    binding?.tvTitleTips?.text = "未开启定位权限 >>"
                    binding?.tvTitleTips?.visibility = VISIBLE
                }
            } else {
                binding?.tvTitleTips?.text = "网络未连接，请连网重试"
                binding?.tvTitleTips?.visibility = VISIBLE
            }
        }
    }
}
