/*
 * Draws the tab's sections as a list of mixed row types. Each TabItem carries an integer type code
 * and the FortyBean it shows; getItemViewType returns that code, and onCreateViewHolder turns it
 * into the matching layout and holder. The FragmentManagerProvider handed to the constructor is
 * passed only to the calendar holder, which needs a fragment manager for its pages.
 */
package com.dorromex.weather.module.forty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.forty.adapter.viewholder.FortyAdViewHolder;
import com.dorromex.weather.module.forty.adapter.viewholder.FortyCalendarViewHolder;
import com.dorromex.weather.module.forty.adapter.viewholder.FortyRainViewHolder;
import com.dorromex.weather.module.forty.adapter.viewholder.FortyTempViewHolder;
import com.dorromex.weather.module.forty.bean.FortyBean;

public class FortyTabAdapter extends BaseAdapter<FortyTabAdapter.TabItem,
        BaseViewHolder<FortyTabAdapter.TabItem>> {

    /**
     * Supplies the fragment manager to calendar holders; it is handed on unchanged.
     */
    public FortyCalendarViewHolder.FragmentManagerProvider listener;

    public FortyTabAdapter(FortyCalendarViewHolder.FragmentManagerProvider listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With no list or a null item the row falls back to the calendar type.
        if (items != null) {
            TabItem item = items.get(position);
            if (item != null) {
                return item.getType();
            }
        }

        // calendar
        return 1001;
    }

    // 1001 calendar, 1002 temperature, 1003 rain, 2004 ad
    @NonNull
    @Override
    public BaseViewHolder<TabItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A type code other than the four handled here leaves viewHolder null, and that null is
        // what gets returned.
        BaseViewHolder<TabItem> viewHolder = null;
        if (1001 == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_holder_forty_calendar, parent, false);
            viewHolder = new FortyCalendarViewHolder(view, listener);
        } else if (1002 == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_holder_forty_temp, parent, false);
            viewHolder = new FortyTempViewHolder(view);
        } else if (1003 == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_holder_forty_rain, parent, false);
            viewHolder = new FortyRainViewHolder(view);
        } else if (2004 == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_holder_forty_ad, parent, false);
            viewHolder = new FortyAdViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Setters return the item so it can be built in one chain, for example new
     * TabItem().setType(1002).setBean(bean) for a temperature section.
     */
    public static class TabItem {
        /**
         * Must be one of the codes onCreateViewHolder handles.
         */
        public int type;

        public FortyBean bean;

        public FortyBean getBean() {
            return bean;
        }

        public int getType() {
            return type;
        }

        public TabItem setBean(FortyBean bean) {
            this.bean = bean;
            return this;
        }


        public TabItem setType(int type) {
            this.type = type;
            return this;
        }
    }
}
