/*
 * Shows a calendar row that lists festivals. The constructor builds a nested vertical RecyclerView
 * backed by one CalendarFestivalListAdapter. Each bind hands the item's festival list to that
 * adapter and attaches a listener to the "more" text that receives this holder.
 */
package com.lanberia.library_weather.wnl.module.calendar.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter;
import com.lanberia.library_weather.R;
import com.lanberia.library_weather.wnl.module.calendar.adapter.CalendarFestivalListAdapter;
import com.lanberia.library_weather.wnl.module.calendar.adapter.CalendarTabAdapter;
import com.lanberia.library_weather.wnl.module.calendar.bean.CalendarTabBean;

import app.lib.weather.almanac.module.calendar.adapter.model.CalendarItem;
import app.lib.weather.almanac.module.calendar.adapter.listener.FestivalMoreClickListener;

import java.util.List;

/**
 * 节日
 *
 */
public class CalendarFestivalViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    public RecyclerView festivalRecycler;
    public CalendarFestivalListAdapter festivalAdapter;
    public TextView moreText;

    public CalendarFestivalViewHolder(@NonNull View itemView) {
        super(itemView);
        festivalRecycler = itemView.findViewById(R.id.recycler_calendar_festival);
        moreText = itemView.findViewById(R.id.tv_more);
        festivalRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        festivalAdapter = new CalendarFestivalListAdapter();
        festivalRecycler.setAdapter(festivalAdapter);
        // Both focus flags are cleared so the nested list cannot take focus, whether by key
        // navigation or in touch mode.
        festivalRecycler.setFocusable(false);
        festivalRecycler.setFocusableInTouchMode(false);
    }

    @Override
    public void bind(Object item, int position) {
        bindData((CalendarItem) item);
    }

    /**
     * 绑定数据
     */
    public void bindData(CalendarItem item) {
        // A null item changes nothing: the previous festival list and click listener stay in
        // place.
        if(item != null) {
            List<CalendarTabBean.CalendarFestivalBean> festivalBeanList = item.festivals;
            BaseRecyclerAdapter adapter = festivalAdapter;
            if (adapter != null) {
                // Replaces the adapter's data with this item's festival list on every bind.
                adapter.setData(festivalBeanList);
            }

            // A new listener is set on every bind and replaces the previous one.
            moreText.setOnClickListener(new FestivalMoreClickListener(this));
        }
    }
}
