/*
 * Shows one area's weather as a nested list inside a pull-to-refresh layout, and reports scroll
 * state to listeners that the host sets. onViewCreated reads the area from the arguments, builds
 * the adapter and observes the view model's tab models. onResume runs after that, so the area is
 * already set when it is used. On the first resume it shows tabs built from cached JSON, and on
 * every resume and every pull-to-refresh it asks the view model for fresh weather. Each new list
 * reaches the adapter through onDataChanged, and scrolling drives the collapse-state and
 * header-alpha callbacks.
 */
package com.lanberia.library_weather.weather.tab

import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanberia.library_base.base.BaseFragment
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.FragmentWeatherPageBinding
import com.lanberia.library_weather.location.LocationViewModel
import com.lanberia.library_weather.weather.city.db.entity.AreaEntity
import com.lanberia.library_weather.weather.tab.adapter.WeatherListAdapter
import com.lanberia.library_weather.weather.tab.adapter.viewholder.WeatherTabNewsViewHolder
import com.lanberia.library_weather.weather.tab.dto.DTOWeather
import com.lanberia.library_weather.weather.tab.viewmodel.WeatherPageViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV
import app.ad.config.AdConfigManager
import app.common.base.util.JsonUtils
import app.common.ui.recycler.nested.layout.CollapseStateListener
import app.common.ui.recycler.nested.layout.NestedLinearLayoutManager
import app.common.weather.tab.listener.WeatherListCallback
import lib.permission.PermissionHelper

class WeatherPageFragment : BaseFragment() {
    private var binding: FragmentWeatherPageBinding? = null
    private var viewModel: WeatherPageViewModel? = null
    private var area: AreaEntity? = null
    private var adapter: WeatherListAdapter? = null
    /**
     * Passed unchanged to every buildTabs and loadWeather call, so the view model can report page
     * counts to the host.
     */
    var pageCountListener: ((Int, Int) -> Unit)? = null
    /**
     * Makes sure cached data is shown only once per fragment instance, not on every return to the
     * foreground.
     */
    private var firstResume = true

    /**
     * 头部是否可见及可见百分比的回调
     */
    var headerAlphaListener: ((Boolean, Float) -> Unit)? = null

    /**
     * Receives COLLAPSED or EXPANDED each time the list's scroll state changes.
     */
    var stateListener: ((CollapseStateListener.State) -> Unit)? = null

    /**
     * 数据加载完成的回调
     */
    var onDataLoaded: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its tabModels survive a rebuilt view.
        viewModel = ViewModelProvider(this).get(WeatherPageViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_weather_page, container, false)
        binding = FragmentWeatherPageBinding.bind(view)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        startLocationIfNeeded()
        dispatchTopVisibility()
        if (firstResume) {
            // 首次进入加载之前的缓存数据
            firstResume = false
            viewModel?.let { model ->
                val currentArea = area
                if (currentArea != null) {
                    var localCache: DTOWeather? = null
                    val areaFullName = currentArea.areaFullName
                    if (areaFullName != null) {
                        val cacheJson = try {
                            // The key is the area's full name plus a fixed suffix, so each area
                            // has its own cache entry in the default MMKV instance.
                            MMKV.defaultMMKV().decodeString(areaFullName + "_cache_key_weather_home", null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (!cacheJson.isNullOrEmpty()) {
                            localCache = JsonUtils.fromJson(cacheJson, DTOWeather::class.java)
                        }
                    }
                    if (localCache != null) {
                        // Cached tabs are built with false, and loadWeather below still runs on
                        // the same resume to replace them with fresh data.
                        model.buildTabs(localCache, false, pageCountListener)
                    }
                }
            }
        }
        // Runs on every resume, including the first, whether or not a cache entry was found.
        viewModel?.loadWeather(area, pageCountListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // A missing argument leaves area null, and loadWeather then receives null.
            area = bundle.getSerializable("arg_area") as AreaEntity?
        }
        adapter = WeatherListAdapter(WeatherListCallback(this))
        // 初始化ParentRecyclerView
        binding?.recyclerWeather?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@WeatherPageFragment.adapter
            // This second assignment replaces the LinearLayoutManager set two lines above, so the
            // nested manager is the one in use.
            layoutManager = NestedLinearLayoutManager(this, activity)
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val parentRecyclerView = binding?.recyclerWeather ?: return
                    // At the end of the list, COLLAPSED is reported only when AdConfigManager
                    // finds a place for the given key. In every other case EXPANDED is reported.
                    if (parentRecyclerView.isScrollEnd()) {
                        // 已经滚动到底部了
                        if (AdConfigManager.findPlace("1001newsAA") != null) {
                            // 有新闻，修改为新闻状态
                            stateListener?.invoke(CollapseStateListener.State.COLLAPSED)
                        } else {
                            // 没有新闻
                            stateListener?.invoke(CollapseStateListener.State.EXPANDED)
                        }
                    } else {
                        stateListener?.invoke(CollapseStateListener.State.EXPANDED)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Recomputed on each scroll step, so the header alpha follows the finger
                    // continuously.
                    dispatchTopVisibility()
                }
            })
            // Looked up each time it is needed rather than stored, because the visible pager page
            // can change.
            childRecyclerViewProvider = { findNewsView() }
        }
        binding?.refreshLayout?.apply {
            u(false)
            setOnRefreshListener { onRefreshLoad(it) }
        }
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed while
        // the view model lives on.
        viewModel?.tabModels?.observe(viewLifecycleOwner) { data -> onDataChanged(data) }
    }

    /**
     * Returns the list on the current pager page only when the adapter's last item is laid out and
     * bound to a WeatherTabNewsViewHolder. Otherwise, or if reaching the page throws, it returns
     * null.
     */
    private fun findNewsView(): RecyclerView? {
        val lastPosition = (adapter?.itemCount ?: 0) - 1
        binding?.recyclerWeather?.findViewHolderForAdapterPosition(lastPosition)
            ?.let { holder ->
                if (holder !is WeatherTabNewsViewHolder) return null
                return try {
                    val pagerAdapter = holder.pagerAdapter
                    pagerAdapter?.getItem(holder.binding.viewPager.currentItem)?.recyclerView
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        return null
    }

    /**
     * A null list leaves the adapter untouched and only calls n(false) on the refresh layout.
     */
    private fun onDataChanged(data: MutableList<GroupModel>?) {
        if (data == null) {
            binding?.refreshLayout?.n(false)
            return
        }
        binding?.refreshLayout?.l()
        adapter?.setData(data)
        // 回调
        onDataLoaded?.invoke() ?: binding?.refreshLayout?.n(false)
    }

    /**
     * Pull-to-refresh takes the same path as onResume, minus the cache step.
     */
    private fun onRefreshLoad(layout: RefreshLayout) {
        startLocationIfNeeded()
        viewModel?.loadWeather(area, pageCountListener)
    }

    /**
     * 有定位权限且系统定位未关闭时，为定位城市启动定位
     */
    private fun startLocationIfNeeded() {
        activity?.let { activity ->
            if (PermissionHelper.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // 已经有权限了
                // 调用定位
                var hasGpsEnabled = true
                try {
                    // If the setting is missing, hasGpsEnabled stays true and location is still
                    // attempted.
                    val locationMode = Settings.Secure.getInt(
                        activity.contentResolver,
                        Settings.Secure.LOCATION_MODE
                    )
                    hasGpsEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                }

                if (hasGpsEnabled) {
                    // Only an area marked as the location city triggers a location request, and
                    // nothing happens if locationHolder or its client is null.
                    area?.takeIf { it.isLocationCity }?.let {
                        LocationViewModel.locationHolder
                            ?.client
                            ?.startLocation()
                    }
                }
            }
        }
    }


    /**
     * Reports whether the header at position 0 is visible and what percentage of its height shows,
     * from 0 to 100.
     */
    private fun dispatchTopVisibility() {
        val recyclerView = binding?.recyclerWeather ?: return
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Any first visible position above 0 means the header has scrolled fully away.
            if (firstVisibleItemPosition > 0) {
                // 隐藏了
                headerAlphaListener?.invoke(false, 0f)
            } else {
                // 显示了，现在要计算透明度百分比
                val child = layoutManager.findViewByPosition(0)
                if (child == null) {
                    // Position 0 with no laid-out view is treated as fully visible.
                    headerAlphaListener?.invoke(true, 100f)
                } else {
                    // 求出头部View在屏幕范围内的高度
                    val rect = Rect()
                    child.getLocalVisibleRect(rect)
                    val height = child.height
                    if (rect.top == 0 && rect.bottom == height) {
                        // 正常情况 正好滚动到位 全部显示
                        headerAlphaListener?.invoke(true, 100f)
                    } else if (rect.top > 0) {
                        // 从上往下拖动（上部分拖出去部分，显示底部部分）
                        // 可见部分就是底部
                        val showHeight = rect.top
                        // Here rect.top is the hidden height. For example, height 200 and top 50
                        // give (200 - 50) * 100 / 200 = 75.
                        headerAlphaListener?.invoke(true, (height - showHeight) * 100f / height)
                    } else if (rect.bottom in 1..<height) {
                        // 从下往上拖动(底部部分）
                        val bottomHeight = rect.bottom
                        // The visible part runs from the top down to rect.bottom. For example,
                        // height 200 and bottom 80 give 80 * 100 / 200 = 40.
                        headerAlphaListener?.invoke(true, bottomHeight * 100f / height)
                    } else {
                        // Any other rectangle, such as a bottom of 0 or one equal to the height,
                        // reports full visibility.
                        headerAlphaListener?.invoke(true, 100f)
                    }
                }
            }
        }
    }
}
