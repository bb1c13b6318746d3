/*
 * Shows the forty-day weather as a calendar grid. onCreateView inflates and binds the layout.
 * onViewCreated then builds a FortyCalendarItemAdapter, attaches it with a seven-column grid,
 * sends item clicks to FortyCalendarClickListener and loads the item list passed in the fragment
 * arguments.
 */
package com.lanberia.library_weather.weather.forty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Nullable
import androidx.recyclerview.widget.GridLayoutManager
import com.lanberia.library_base.base.BaseFragment
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.FragmentFortyCalendarBinding
import com.lanberia.library_weather.weather.forty.dto.DTOForty
import app.modules.weather.ui.forty.FortyCalendarClickListener

/**
 * @desc 天气 -- 40日天气（日历界面）
 */
class FortyCalendarFragment : BaseFragment() {

    /**
     * 布局binding
     */
    var binding: FragmentFortyCalendarBinding? = null

    var adapter: FortyCalendarItemAdapter? = null

    var itemClickListener: ((item: DTOForty.DTOFortyItem) -> Unit)? = null

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_forty_calendar, container, false)
        binding = FragmentFortyCalendarBinding.bind(view)
        return binding!!.root
    }

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FortyCalendarItemAdapter()
        binding?.recyclerFortyCalendar?.run {
            // The qualified reference is needed because inside run, a bare adapter would name the
            // RecyclerView's own adapter property.
            adapter = this@FortyCalendarFragment.adapter
            // Seven columns put one week on each grid row. FortyCalendarItemViewHolder relies on
            // this for its alternating row colours.
            layoutManager = GridLayoutManager(activity, 7)
        }
        adapter?.setOnItemClickListener(FortyCalendarClickListener(this))
        try {
            // If arguments or the "arg_list" entry is missing, casting null to a non-null List
            // throws. The catch below then leaves the adapter without data.
            val list = arguments?.getSerializable("arg_list") as List<DTOForty.DTOFortyItem>
            adapter?.setData(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
