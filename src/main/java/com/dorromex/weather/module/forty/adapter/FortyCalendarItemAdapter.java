/*
 * Binds the day cells of one calendar grid and highlights the selected day. The adapter keeps
 * selectedItem; setSelectedItem stores it and redraws every cell, and onBindViewHolder copies it
 * into the holder before the base binding runs. The holder's bindData highlights the matching
 * cell, stripes the grid by week row, labels the date, and for a non-empty day shows a weather
 * icon and the first situation tag.
 */
package com.dorromex.weather.module.forty.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.forty.bean.FortyBean;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.core.weather.resource.WeatherIconMapper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FortyCalendarItemAdapter extends BaseAdapter<FortyBean.FortyItem, FortyCalendarItemAdapter.FortyCalendarItemViewHolder> {

    public FortyBean.FortyItem selectedItem;

    @Override
    public void onBindViewHolder(@NonNull FortyCalendarItemViewHolder holder, int position) {
        // Has to come before the base binding so that bindData compares against the current
        // selection; holders are reused, so it is set again on every bind.
        holder.setSelectedItem(selectedItem);
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override public FortyCalendarItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                    int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_forty_calendar_item, parent, false);
        return new FortyCalendarItemViewHolder(view);
    }

    public void setSelectedItem(FortyBean.FortyItem fortyItem) {
        this.selectedItem = fortyItem;
        // Redraws all cells, since the positions of the old and new selection are not tracked.
        notifyDataSetChanged();
    }

    public static class FortyCalendarItemViewHolder extends BaseViewHolder<FortyBean.FortyItem> {

        public RelativeLayout selectedBackground;
        public TextView dateText;
        public ImageView iconView;
        public TextView statusText;
        public FortyBean.FortyItem selectedItem;

        public FortyCalendarItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.selectedBackground = itemView.findViewById(R.id.rel_selected);
            this.dateText = itemView.findViewById(R.id.tv_date);
            this.iconView = itemView.findViewById(R.id.img_icon);
            this.statusText = itemView.findViewById(R.id.tv_status);
        }

        @Override
        public void bindData(FortyBean.FortyItem data, int position) {
            // A null item skips all binding, so the cell keeps whatever it last showed.
            if (data != null) {
                // Matching is by timestamp, not by object identity, so a selection made on another
                // page's list still highlights the equal day here; timestamps must be exactly
                // equal, down to the millisecond.
                if (selectedItem != null && selectedItem.getTimestamp() == data.getTimestamp()) {
                    this.selectedBackground.setBackgroundResource(R.drawable.shape_forty_calendar_item);
                } else {
                    this.selectedBackground.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
                }

                // alternate the background of every other week row
                int line = position / 7;
                // The row is the position divided by 7, the grid's column count; for example,
                // position 3 is row 0 and gets the first colour, while position 9 is row 1 and
                // gets white.
                if (line % 2 == 0) {
                    this.itemView.setBackgroundColor(Color.parseColor("#0a1b93ff"));
                } else {
                    this.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                try {
                    // The timestamp is read as milliseconds since the epoch, as Date expects, and
                    // is broken down in the device's default time zone.
                    Date date = new Date(data.getTimestamp());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int clendarDate = calendar.get(Calendar.DATE);
                    // Calendar.MONTH counts from 0, so the label adds 1; for example, March 1
                    // gives MONTH 2 and shows "3月".
                    int month = calendar.get(Calendar.MONTH);
                    // When the date is today, a fixed label replaces the day number.
                    if (TimeUtils.isToday(date)) {
                        dateText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        setText(dateText, "今天");
                    } else {

                        // The first day of a month shows the month in bold instead of the number
                        // 1, which marks month boundaries in the grid; the today label wins if
                        // today is the 1st.
                        if (clendarDate == 1) {

                            dateText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                            setText(dateText, (month + 1) + "月");


                        } else {
                            dateText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            setText(dateText, String.valueOf(clendarDate));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Empty cells keep their date but are greyed out and show neither icon nor tag.
                if (data.isEmpty()) {

                    this.dateText.setTextColor(Color.parseColor("#c2c2c2"));

                    iconView.setVisibility(View.GONE);

                    statusText.setVisibility(View.GONE);
                } else {

                    iconView.setVisibility(View.VISIBLE);

                    // The colour and visibility are set again here because a reused holder may
                    // last have shown an empty cell.
                    dateText.setTextColor(ColorUtils.getColor(R.color.base_black_1));

                    iconView.setImageResource(WeatherIconMapper.getIconRes(data.getWeatherCode()));

                    List<FortyBean.FortyItem.WeatherSituation> situations = data.getWeatherSituations();
                    // Only the first situation is shown, with a background chosen from its colour
                    // value; with none, the tag is hidden.
                    if (situations != null && situations.size() > 0) {
                        FortyBean.FortyItem.WeatherSituation situation = situations.get(0);
                        setText(statusText, situation.getText());
                        statusText.setBackground(WeatherIconMapper.getSituationBackground(situation.getColor()));
                        statusText.setVisibility(View.VISIBLE);

                    } else {
                        statusText.setVisibility(View.GONE);
                    }
                }
            }

        }

        /**
         * Set by the adapter on each bind, just before the cell is drawn.
         */
        public void setSelectedItem(FortyBean.FortyItem selectedItem) {
            this.selectedItem = selectedItem;
        }
    }
}
