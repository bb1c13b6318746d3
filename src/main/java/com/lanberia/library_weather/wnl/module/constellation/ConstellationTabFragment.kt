/*
 * Shows a constellation category carousel above tabbed fortune pages inside a fragment, with
 * pull-to-refresh and a no-data panel that has a retry button. Selecting a card, refreshing or
 * retrying calls loadTab with a category key. loadTab serves the tab from tabCache or requests it,
 * and posts the result to the view model's LiveData. The observer passes it to showTab, which
 * rebuilds the child pager or shows the no-data panel when given null. Network replies are posted
 * only while the carousel still shows the requested category, and every path ends the refresh
 * indicator.
 */
package com.lanberia.library_weather.wnl.module.constellation

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lanberia.library_base.base.mvp.BaseOldFragment
import com.lanberia.library_ui.viewpager.ViewPagerFragmentTitleAdapter
import com.lanberia.library_weather.R
import com.lanberia.library_weather.wnl.module.constellation.adapter.ConstellationCategoryPagerAdapter
import com.lanberia.library_weather.wnl.module.constellation.dto.DTOConstellationTab
import com.lanberia.library_weather.wnl.module.constellation.widget.CardPage2Transformer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zhpan.bannerview.BannerViewPager
import com.blankj.utilcode.util.ScreenUtils
import retrofit2.Call
import retrofit2.Response
import app.lib.weather.api.RankingRepository
import base.network.RankingCallback
import base.network.enqueue
import shared.app.weather.module.constellation.ui.CategoryRepo
import shared.app.weather.module.constellation.ui.BannerPageClickListener

class ConstellationTabFragment : BaseOldFragment() {

    private var viewModel: ConstellationTabViewModel? = null

    private var bannerViewPager: BannerViewPager<String>? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var noDataLayout: LinearLayout? = null
    private var retryView: TextView? = null

    /**
     * Keyed by category key and filled only with non-null successful replies. Entries are only
     * ever added, so a key once loaded is never requested again.
     */
    private val tabCache = mutableMapOf<String, DTOConstellationTab>()
    private var tag: String? = null
    /**
     * Set from CategoryRepo for the "arg_tag" argument; it stays empty when the fragment has no
     * arguments. It is the list used to map carousel positions to keys.
     */
    private var categories = listOf<String>()

    class ConstellationTabViewModel : ViewModel() {
        var tabLiveData = MutableLiveData<DTOConstellationTab>()
    }

    override fun getLayoutId(): Int {
        return R.layout.fortune_fragment_constellation_tab
    }

    /**
     * Binds the views that onViewCreated and the callbacks use. Load-more is disabled, so the
     * refresh layout only serves pull-to-refresh.
     */
    override fun initView(view: View?) {
        viewModel = ViewModelProvider(this).get(ConstellationTabViewModel::class.java)
        if (view != null) {
            bannerViewPager = view.findViewById(R.id.view_pager_constellation_category)
            tabLayout = view.findViewById(R.id.tab_layout_constellation)
            viewPager = view.findViewById(R.id.view_pager_constellation)
            refreshLayout = view.findViewById(R.id.refresh_layout)
            noDataLayout = view.findViewById(R.id.linear_no_data)
            retryView = view.findViewById(R.id.tv_retry)
            tabLayout?.setupWithViewPager(viewPager)
            refreshLayout?.setEnableLoadMore(false)
        }
    }

    override fun initData() {
        viewModel?.apply {
            tabLiveData.observe(this@ConstellationTabFragment, { tab ->
                showTab(this, this@ConstellationTabFragment, tab)
            })
        }
        // Reloads the category under the current card. If that key is cached, loadTab re-posts the
        // cached tab without a request.
        refreshLayout?.setOnRefreshListener {
            bannerViewPager?.let { v ->
                val index = v.currentItem
                if (index < categories.size) {
                    loadTab(categories[index])
                }
            }
        }

        // autoRefresh starts the refresh animation and fires the refresh listener above, so retry
        // goes through the same reload path.
        retryView?.setOnClickListener {
            bannerViewPager?.let { v ->
                refreshLayout?.autoRefresh()
                noDataLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * The views used here are assigned in initView; before that the safe calls below do nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { data ->
            tag = data.getString("arg_tag")
            categories = CategoryRepo.categoriesOf(tag)
        }

        val screenWidth = ScreenUtils.getScreenWidth()
        val xOffset = screenWidth / 3f

        // Card carousel of constellation categories
        bannerViewPager?.apply {
            setCanLoop(false)
            setPageMargin(12)

            setAdapter(ConstellationCategoryPagerAdapter())

            setRevealWidth(xOffset.toInt())

            setPageTransformer(CardPage2Transformer())
            setScrollDuration(500)
        }
        bannerViewPager?.let { it.setOnPageClickListener(BannerPageClickListener(it)) }
        bannerViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The check guards against a position beyond the category list, for example when
                // the list is empty.
                if (position < categories.size) {
                    val category = categories[position]
                    loadTab(category)
                }
            }
        })
        bannerViewPager?.create(categories)

        // The first load uses the tag itself as the key, not an entry from categories.
        loadTab(tag)
    }

    override fun onResume() {
        super.onResume()

    }

    companion object {
        /**
         * A non-null tab shows the pager and tabs and hides the no-data panel. A null
         * constellation inside it leaves the current pages in place. A null tab hides both and
         * shows the no-data panel.
         */
        fun showTab(viewModel: ConstellationTabViewModel, fragment: ConstellationTabFragment, tab: DTOConstellationTab?) {
            if (tab != null) {
                fragment.viewPager?.visibility = View.VISIBLE
                fragment.tabLayout?.visibility = View.VISIBLE

                val constellation = tab.constellation
                if (constellation != null) {
                    val fortunes = constellation.fortunes
                    val titles = mutableListOf<String>()
                    val fragments = mutableListOf<Fragment>()
                    if (fortunes != null) {
                        for (f in fortunes) {
                            titles.add(f.label ?: "")
                            fragments.add(ConstellationTabPageFragment.newInstance(f, constellation.dataFrom, constellation.dataFromLink))
                        }
                    }
                    // Uses the child fragment manager because the pages are nested inside this
                    // fragment.
                    val adapter = ViewPagerFragmentTitleAdapter(fragment.childFragmentManager, fragments, titles)
                    fragment.viewPager?.adapter = adapter
                    adapter.notifyDataSetChanged()
                }
                fragment.noDataLayout?.visibility = View.GONE
            } else {
                // tab不存在的情况
                fragment.viewPager?.visibility = View.GONE
                fragment.tabLayout?.visibility = View.GONE
                fragment.noDataLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null key does nothing and leaves any running refresh indicator active. A cached key is
     * served at once and ends the refresh.
     */
    private fun loadTab(categoryKey: String?) {
        if (categoryKey == null) {
            return
        }
        if (tabCache.containsKey(categoryKey)) {
            viewModel?.tabLiveData?.postValue(tabCache[categoryKey])
            refreshLayout?.finishRefresh()
            return
        }
        // Every non-success response and failure for the selected category posts null, which
        // switches the view to the no-data state.
        RankingRepository.LingQianApi.getInstance().getConstellationTab(categoryKey).enqueue(object : RankingCallback() {
            override fun onFailure(call: Call<*>, t: Throwable) {
                bannerViewPager?.let { v ->
                    val index = v.currentItem
                    // Example: categories [a, b, c] with card 2 showing. A failure for "a" is
                    // ignored because categories[2] is "c", and the screen keeps showing c's
                    // state.
                    if (index < categories.size && TextUtils.equals(categories[index], categoryKey)) {
                        viewModel?.tabLiveData?.postValue(null)
                    }
                }
                // Passing false ends the refresh as unsuccessful, whether or not null was posted.
                refreshLayout?.finishRefresh(false)
            }

            override fun onError(response: Response<*>) {
                bannerViewPager?.let { v ->
                    val index = v.currentItem
                    if (index < categories.size && TextUtils.equals(categories[index], categoryKey)) {
                        viewModel?.tabLiveData?.postValue(null)
                    }
                }
                refreshLayout?.finishRefresh(false)
            }

            override fun onSuccess(data: Any?, code: Int, message: String?) {
                val tab = data as DTOConstellationTab?
                if (tab != null) {
                    // The cache is written before the current-card check, so a reply that arrives
                    // after the user moves on is still kept. Returning to that card is then served
                    // from the cache.
                    tabCache[categoryKey] = tab
                }
                bannerViewPager?.let { v ->
                    val index = v.currentItem
                    // Same position check as the failure paths. A null successful reply that
                    // passes it shows the no-data panel through showTab.
                    if (index < categories.size && TextUtils.equals(categories[index], categoryKey)) {
                        viewModel?.tabLiveData?.postValue(tab)
                    }
                }
                refreshLayout?.finishRefresh()
            }
        })
    }
}
