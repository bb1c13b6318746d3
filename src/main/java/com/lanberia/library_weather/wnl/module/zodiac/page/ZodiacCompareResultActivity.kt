/*
 * Shows the compatibility result for two zodiac signs passed in as intent extras. onCreate reads
 * the extras before initView so that the name labels can show them. It then starts observing
 * compareData and requests the comparison, handing CompareResultCallback this activity. Each value
 * that reaches compareData goes to updateResult, which fills the content list and sets three
 * summary texts from tags matched by name.
 */
package com.lanberia.library_weather.wnl.module.zodiac.page

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_ui.app.TitleBar
import com.lanberia.library_weather.R
import com.lanberia.library_weather.wnl.module.zodiac.dto.DTOZodiacCompare
import com.lanberia.library_weather.wnl.weight.LabelContentAdapter
import app.lib.weather.api.RankingRepository
import app.lib.weather.calendar.module.zodiac.page.CompareResultCallback
import base.network.enqueue
import shared.app.weather.module.constellation.ui.BackClickListener

class ZodiacCompareResultActivity : BaseActivity() {

    // title
    private var titleBar: TitleBar? = null

    private var manNameView: TextView? = null
    private var womanNameView: TextView? = null
    private var pointerView: TextView? = null
    private var descView: TextView? = null
    private var resultView: TextView? = null

    // recycler
    private var compareRecycler: RecyclerView? = null
    private var adFrame: FrameLayout? = null

    private var manSign: String? = ""
    private var womanSign: String? = ""

    /**
     * Public, unlike the other fields, so code holding a reference to this activity can reach
     * compareData.
     */
    var viewModel: ZodiacCompareViewModel? = null
    private var contentAdapter: LabelContentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fortune_activity_zodiac_compare_result)
        ImmersionBar.with(this)
            .statusBarView(findViewById(R.id.status_bar_view))
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()

        viewModel = ViewModelProvider(this)[ZodiacCompareViewModel::class.java]

        // Must run before initView, which copies these two values into the name labels; a missing
        // extra yields null.
        intent?.apply {
            manSign = getStringExtra("")
            womanSign = getStringExtra("arg_woman_sx")
        }

        initView()

        titleBar?.setLeftButtonClickListener(
            BackClickListener(this)
        )
        // LiveData delivers the latest value only while this activity is at least started, and it
        // stops when the activity is destroyed.
        viewModel?.compareData?.observe(this) {
            updateResult(this, it)
        }
        // Both signs are sent as read, even if null; this activity handles no failure itself.
        RankingRepository.LingQianApi.getInstance()
            .getZodiacCompare(manSign, womanSign)
            ?.enqueue(CompareResultCallback(this))
    }

    /**
     * A null value changes nothing, so the screen stays as initView drew it.
     */
    private fun updateResult(
        activity: ZodiacCompareResultActivity,
        data: DTOZodiacCompare?
    ) {
        data?.let {
            activity.contentAdapter?.setData(it.contentList)
            // Each tag's content goes to the view of its matching branch. A tag matching no branch
            // is skipped, and a later tag for the same view overwrites the earlier text.
            it.tagList?.forEach { tag ->
                when (tag.name) {
                    "" -> {
                        activity.pointerView?.text = tag.content
                    }
                    "" -> {
                        activity.descView?.text = tag.content
                    }
                    "" -> {
                        activity.resultView?.text = tag.content
                    }
                }
            }
        }
    }

    private fun initView() {
        titleBar = findViewById(R.id.title_bar_zodiac_compare_result)
        manNameView = findViewById(R.id.tv_man)
        womanNameView = findViewById(R.id.tv_woman)
        pointerView = findViewById(R.id.tv_pointer)
        descView = findViewById(R.id.tv_desc)
        resultView = findViewById(R.id.tv_result)
        compareRecycler = findViewById(R.id.recycler_zodiac_compare)
        adFrame = findViewById(R.id.frame_ad)

        // A null extra leaves the label as the layout defines it.
        manSign?.let { manNameView?.text = "" + it }
        womanSign?.let { womanNameView?.text = "" + it }

        contentAdapter = LabelContentAdapter()
        compareRecycler?.apply {
            layoutManager = LinearLayoutManager(this@ZodiacCompareResultActivity)
            adapter = contentAdapter
        }
    }

    /**
     * Holds the latest comparison; updateResult is its only reader in this activity.
     */
    class ZodiacCompareViewModel : ViewModel() {

        var compareData = MutableLiveData<DTOZodiacCompare>()

    }
}
