/*
 * Shows a card carousel of constellation categories above a tab strip and a page pager, and fills
 * the pager from a tab fetched from the network for the selected card. Choosing a card calls
 * fetchTab, whose reply is posted to the view model's LiveData. The observer then hands it to
 * populateTabs, which rebuilds the pager adapter. fetchSeq lets only the newest request's reply
 * reach the LiveData, so slow replies for earlier cards cannot overwrite a later choice. Opening
 * the screen also records an analytics page event and loads an ad.
 */
package com.lanberia.library_weather.wnl.module.constellation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_ui.app.TitleBar
import com.lanberia.library_ui.viewpager.ViewPagerFragmentTitleAdapter
import com.lanberia.library_weather.R
import com.lanberia.library_weather.wnl.module.constellation.adapter.ConstellationCategoryPagerAdapter
import com.lanberia.library_weather.wnl.module.constellation.dto.DTOConstellationTab
import com.lanberia.library_weather.wnl.module.constellation.widget.CardPage2Transformer
import com.zhpan.bannerview.BannerViewPager
import com.blankj.utilcode.util.ScreenUtils
import retrofit2.Call
import retrofit2.Response
import app.common.base.stat.AnalyticsEvent
import app.common.base.stat.EventTracker
import app.lib.ad.core.AdController
import app.lib.ad.core.AdRequest
import app.lib.weather.api.RankingRepository
import base.network.RankingCallback
import base.network.enqueue
import shared.app.weather.module.constellation.ui.BackClickListener
import shared.app.weather.module.constellation.ui.BannerPageClickListener
import shared.app.weather.module.constellation.ui.CategoryRepo
import shared.app.weather.support.AdCallback
import shared.app.weather.support.AdHolder

class ConstellationTabActivity : BaseActivity() {

    private var viewModel: ConstellationTabViewModel? = null

    private var titleBar: TitleBar? = null
    private var bannerViewPager: BannerViewPager<String>? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null

    /**
     * Read from the "arg_tag" extra; it selects the category list shown in the carousel and is the
     * key of the first fetch.
     */
    var tag: String? = null

    @Volatile
    private var fetchSeq = 0

    class ConstellationTabViewModel : ViewModel() {
        var tabLiveData = MutableLiveData<DTOConstellationTab>()
    }

    companion object {
        /**
         * Builds one page per fortune, titled by its label or an empty string, and each page gets
         * the constellation's shared source and link. A null tab or constellation returns at once
         * and leaves the current pages. Null fortunes installs an empty adapter.
         */
        fun populateTabs(activity: ConstellationTabActivity, tab: DTOConstellationTab?) {
            val constellation = tab?.constellation ?: return
            val fortunes = constellation.fortunes
            val titles = mutableListOf<String>()
            val fragments = mutableListOf<Fragment>()
            if (fortunes != null) {
                for (f in fortunes) {
                    titles.add(f.label ?: "")
                    fragments.add(ConstellationTabPageFragment.newInstance(f, constellation.dataFrom, constellation.dataFromLink))
                }
            }
            val adapter = ViewPagerFragmentTitleAdapter(activity.supportFragmentManager, fragments, titles)
            activity.viewPager?.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.fortune_activity_constellation_tab)
        ImmersionBar
                .with(this)
                .statusBarView(findViewById(R.id.status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init()
        viewModel = ViewModelProvider(this).get(ConstellationTabViewModel::class.java)

        intent?.let { data ->
            tag = data.getStringExtra("arg_tag")
        }
        titleBar = findViewById(R.id.title_bar_constellation_tab)
        bannerViewPager = findViewById(R.id.view_pager_constellation_category)
        tabLayout = findViewById(R.id.tab_layout_constellation)
        viewPager = findViewById(R.id.view_pager_constellation)
        // Linked once here; each adapter set later in populateTabs makes the tab strip take its
        // titles from that adapter.
        tabLayout?.setupWithViewPager(viewPager)

        titleBar?.setLeftButtonClickListener(BackClickListener(this))
        // Bound to the activity's lifecycle, so tabs posted from the network callback are applied
        // on the UI thread while the screen is active.
        viewModel?.tabLiveData?.observe(this, { tab ->
            populateTabs(this, tab)
        })

        val screenWidth = ScreenUtils.getScreenWidth()
        // Example: a screen 1080 pixels wide gives 360, used below as the reveal width for the
        // neighbouring cards.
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
                // The position indexes the same list passed to create below, so card n fetches
                // category n.
                fetchTab(CategoryRepo.categoriesOf(tag)[position])
            }
        })

        bannerViewPager?.create(CategoryRepo.categoriesOf(tag))

        // The first fetch uses the tag itself as the key, not an entry from the category list.
        fetchTab(tag)

        val trackEvent = AnalyticsEvent()
        trackEvent.setPageName("page_constellation")
        EventTracker.track(trackEvent)

        // call init sdk
        if (AdHolder.controller == null) {
            AdHolder.controller = AdController()
        }
        val request = AdRequest()
        request.adId = "1001tableZT"
        AdHolder.controller?.loadAd(this, "page_constellation", request, AdCallback())

        EventTracker.trackPage(this, "page_constellation")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun fetchTab(categoryKey: String?) {
        // Example: selecting card A starts request 1 and selecting B starts request 2. If A's
        // reply arrives afterwards, its seq 1 no longer matches fetchSeq 2.
        val seq = ++fetchSeq
        RankingRepository.LingQianApi.getInstance().getConstellationTab(categoryKey)?.enqueue(object : RankingCallback() {
            override fun onFailure(call: Call<*>, t: Throwable) {
            }

            override fun onError(response: Response<*>) {
            }

            override fun onSuccess(data: Any?, code: Int, message: String?) {
                val tab = data as DTOConstellationTab?
                // Replies for a category that is no longer the latest request are dropped.
                if (seq != fetchSeq) return
                viewModel?.tabLiveData?.postValue(tab)
            }
        })
    }
}
