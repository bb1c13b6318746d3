/*
 * Shows one constellation fortune page: it reads a serialized fortunes object, a source label and
 * a source link from its arguments, then fills four RecyclerViews and loads an ad into a frame.
 * onCreateView must run first, because it stores the argument values and finds the views that
 * onViewCreated later fills. onViewCreated builds the adapters, passes each one its part of the
 * fortunes, chooses the grid or the vertical summary, sets the source text and requests the ad.
 * Tapping the source label opens the link in a web page.
 */
package com.lanberia.library_weather.wnl.module.constellation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorromex.weather.mid.web.WeatherWebViewActivity
import com.lanberia.library_weather.R
import com.lanberia.library_weather.wnl.module.constellation.adapter.PageConstellationContentAdapter
import com.lanberia.library_weather.wnl.module.constellation.adapter.PageConstellationPointerAdapter
import com.lanberia.library_weather.wnl.module.constellation.adapter.PageConstellationSummaryGirdAdapter
import com.lanberia.library_weather.wnl.module.constellation.adapter.PageConstellationSummaryListAdapter
import com.lanberia.library_weather.wnl.module.constellation.dto.DTOConstellationTab

import app.lib.ad.core.AdController
import app.lib.ad.core.AdRequest
import com.blankj.utilcode.util.ScreenUtils
import shared.app.weather.support.AdCallback

class ConstellationTabPageFragment : Fragment() {
    private var recyclerPointer: RecyclerView? = null
    private var recyclerSummaryGrid: RecyclerView? = null
    private var recyclerSummaryList: RecyclerView? = null
    private var recyclerContent: RecyclerView? = null
    private var frameAd: FrameLayout? = null
    private var dataFromView: TextView? = null

    private var pointerAdapter: PageConstellationPointerAdapter? = null
    private var summaryGridAdapter: PageConstellationSummaryGirdAdapter? = null
    private var summaryListAdapter: PageConstellationSummaryListAdapter? = null
    private var contentAdapter: PageConstellationContentAdapter? = null

    /**
     * Page data read from the arguments in onCreateView; each value stays null when its key was
     * not supplied, and that leaves the matching part of the page unfilled.
     */
    private var fortunes: DTOConstellationTab.DTOFortunes? = null
    private var dataFrom: String? = null
    private var dataFromUrl: String? = null

    /**
     * 广告
     */
    private var adHelper: AdController? = null

    /**
     * Opens the source link in WeatherWebViewActivity with an empty title. Does nothing when no link was
     * passed or the fragment is detached (activity is null).
     */
    private fun onDataFromClick(v: View) {
        // With no link the source label can still be tapped, but the tap is ignored.
        if (dataFromUrl != null) {
            val context: Context? = activity
            if (null != context) {
                val intent = Intent(context, WeatherWebViewActivity::class.java)
                intent.putExtra("url", dataFromUrl)
                intent.putExtra("arg_title", "")
                // A non-Activity context needs a new task to start an activity
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read here because onViewCreated binds from these fields right after; with
        // no arguments at all, all three stay null.
        arguments?.let {
            fortunes =
                it.getSerializable(ARG_DATA) as DTOConstellationTab.DTOFortunes?
            dataFrom = it.getString(ARG_DATA_FROM)
            dataFromUrl = it.getString(ARG_DATA_FROM_URL)
        }

        val view =
            inflater.inflate(R.layout.fortune_fragment_constellation_page, container, false)

        view.let {
            recyclerPointer = it.findViewById(R.id.recycler_pointer)
            recyclerSummaryGrid = it.findViewById(R.id.recycler_summary_gird)
            recyclerSummaryList = it.findViewById(R.id.recycler_summary_list)
            recyclerContent = it.findViewById(R.id.recycler_content)
            frameAd = it.findViewById(R.id.frame_ad)

            dataFromView = it.findViewById(R.id.tv_data_from)

            dataFromView?.setOnClickListener { v ->
                onDataFromClick(v)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pointerAdapter = PageConstellationPointerAdapter()
        recyclerPointer?.apply {
            // Pointers are laid out two per row; for example, four pointers fill two rows.
            layoutManager = GridLayoutManager(activity, 2)
            adapter = pointerAdapter
        }

        summaryGridAdapter = PageConstellationSummaryGirdAdapter()
        recyclerSummaryGrid?.apply {
            // The grid summary uses four columns, so seven items make two rows, and the second row
            // holds three.
            layoutManager = GridLayoutManager(activity, 4)
            adapter = summaryGridAdapter
        }

        summaryListAdapter = PageConstellationSummaryListAdapter()
        recyclerSummaryList?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = summaryListAdapter
        }

        contentAdapter = PageConstellationContentAdapter()
        recyclerContent?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = contentAdapter
        }

        // Lists are filled only when page data exists; a null fortunes leaves all four adapters
        // without data.
        fortunes?.let { data ->
            pointerAdapter?.setData(data.pointer)
            contentAdapter?.setData(data.contents)

            // summaryType picks which summary list is shown and filled, "grid" or "vertical"; any
            // other value, including null, touches neither list, so both keep the visibility set
            // in the layout and get no data.
            if (data.summaryType == "grid") {
                recyclerSummaryGrid?.isVisible = true
                recyclerSummaryList?.isVisible = false
                summaryGridAdapter?.setData(data.summary)
            } else if (data.summaryType == "vertical") {
                recyclerSummaryGrid?.isVisible = false
                recyclerSummaryList?.isVisible = true
                summaryListAdapter?.setData(data.summary)
            }
        }

        // Without source text the label keeps the text it has from the layout.
        dataFrom?.let {
            dataFromView?.text = it
        }

        // The controller is created once per fragment and reused if the view is created again, but
        // a new request and load happen every time onViewCreated runs.
        if (null == adHelper) {
            adHelper = AdController()
        }
        val adRequest = AdRequest().apply {
            this.adId = "1001templateC5MZ"
            // The ad width is the full screen width in pixels.
            this.width = ScreenUtils.getScreenWidth().toFloat()
            this.container = frameAd
        }
        adHelper?.loadAd(activity, adRequest, AdCallback())
    }

    companion object {
        private const val ARG_DATA = "arg_data"
        private const val ARG_DATA_FROM = "arg_data_from"
        private const val ARG_DATA_FROM_URL = "arg_data_from_url"

        /**
         * Builds the fragment with its arguments; the source text and link are stored only when
         * non-null, so absent keys read back as null in onCreateView.
         */
        @JvmStatic
        fun newInstance(
            fortunes: DTOConstellationTab.DTOFortunes?,
            from: String?,
            fromUrl: String?
        ) =
            ConstellationTabPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DATA, fortunes)
                    from?.let {
                        putSerializable(ARG_DATA_FROM, it)
                    }
                    fromUrl?.let {
                        putSerializable(ARG_DATA_FROM_URL, it)
                    }
                }
            }
    }
}
