/*
 * Builds the calendar tab's mixed list. Each CalendarTabItem's getType picks which layout and
 * holder onCreateViewHolder creates: codes 1000 to 1005 each map to their own holder, and any
 * other code maps to an empty DefaultViewHolder. The news holder receives the FragmentManager
 * given at construction. The most recently bound news holder is remembered, so
 * getChildRecyclerView can hand its current inner list to a nested-scrolling parent.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dongchu.zfweather.R;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarAdViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarConstellationViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarLunarViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarWeatherFifteenViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.NewsViewHolder;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.baselib.weight.nestrecyclerview.ChildRecyclerView;

import com.calendar.core.data.state.tab.item.CalendarTabItem;

public class CalendarTabAdapter extends BaseAdapter<CalendarTabItem, CalendarTabAdapter.BaseCalendarViewHolder> {

    /**
     * Used only when creating the NewsViewHolder row.
     */
    public FragmentManager fragmentManager;

    /**
     * Assigned in onBindViewHolder; it stays null until a news row has been bound.
     */
    public NewsViewHolder newsViewHolder;

    public CalendarTabAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemViewType(int position) {
        // With items present, the row type comes straight from the item. Without items, the base
        // adapter's type is used, which reaches the empty fallback unless it matches one of the
        // known codes.
        return items != null ? items.get(position).getType() : super.getItemViewType(position);
    }

    /**
     * Returns null when no news row has been bound yet, or when the news holder itself has no
     * current list.
     */
    public ChildRecyclerView getChildRecyclerView() {
        ChildRecyclerView recyclerView = null;
        if (newsViewHolder != null) {
            recyclerView = newsViewHolder.getCurrentRecyclerView();
        }
        return recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCalendarViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only the last bound NewsViewHolder is kept. If several news rows exist, the field points
        // at whichever was bound most recently.
        if (holder instanceof NewsViewHolder) {
            newsViewHolder = (NewsViewHolder) holder;
        }
    }

    @NonNull
    @Override
    public BaseCalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseCalendarViewHolder holder;
        // Each type code is a distinct constant, so the order of these checks does not change
        // which holder is built.
        if (1000 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_calendar, parent, false);
            holder = new CalendarViewHolder(view);
        } else if (1001 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_calendar_lunar, parent, false);
            holder = new CalendarLunarViewHolder(view);
        } else if (1004 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_ad, parent, false);
            holder = new CalendarAdViewHolder(view);
        } else if (1002 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_calendar_constellation, parent, false);
            holder = new CalendarConstellationViewHolder(view);
        } else if (1003 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_calendar_weather_five, parent, false);
            holder = new CalendarWeatherFifteenViewHolder(view);
        } else if (1005 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_news_list, parent, false);
            holder = new NewsViewHolder(view, fragmentManager);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_calendar_empty, parent, false);
            holder = new CalendarTabAdapter.DefaultViewHolder(view);
        }
        return holder;
    }

    /**
     * Common parent that lets one adapter hold every row kind, each binding the same
     * CalendarTabItem type.
     */
    public static abstract class BaseCalendarViewHolder extends BaseViewHolder<CalendarTabItem> {

        public BaseCalendarViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class DefaultViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {

        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Binds nothing; the row only shows its empty layout.
         */
        @Override
        public void bindData(CalendarTabItem bean, int pos) {
        }
    }
}
