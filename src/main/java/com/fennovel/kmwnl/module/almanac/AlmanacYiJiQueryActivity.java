/*
 * Scans a fixed window of days, starting at the calendar's selected day, for days whose 宜 or 忌
 * words include the requested word, then shows a count and a list of the matches. onCreate reads
 * the two extras and walks offsets 0 to DAYS-1, each on a clone of the start date. For each day it
 * asks CalendarDataSource for the full model, splits the chosen word string on spaces and keeps
 * exact matches as QueryDay entries. QueryAdapter then shows each match's Gregorian date, weekday,
 * lunar date and distance from the start.
 */
package com.fennovel.kmwnl.module.almanac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calendar.core.data.state.CalendarManager;
import com.calendar.core.model.source.CalendarDataSource;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.lanberia.library_base.base.BaseActivity;
import com.lanberia.library_weather.databinding.ActivityYiJiQueryBinding;
import com.lanberia.library_weather.databinding.ViewHolderYiJiQueryBinding;
import com.lanberia.library_weather.wnl.core.db.mdoel.DBTabooModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiLunarDateModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import shared.app.weather.module.constellation.ui.BackClickListener;

/**
 * The days, from the calendar's selected day on, whose 宜 (extra "isYiMode" true, the default)
 * or 忌 has the word in the extra "name".
 */
@Route(path = "/wnl/yiJiQuery")
public class AlmanacYiJiQueryActivity extends BaseActivity {

    /**
     * The window's length in days, covering offsets 0 to 89; the summary line prints it too.
     */
    static final int DAYS = 90;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityYiJiQueryBinding binding = ActivityYiJiQueryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setLeftButtonClickListener(new BackClickListener(this));
        // Without this extra, name is null: the title reads "宜null", and contains(null) matches
        // none of the split words, so the list is empty.
        String name = getIntent().getStringExtra("name");
        // mode is both the title prefix and, in the loop, the switch that picks which word string
        // to search.
        String mode = getIntent().getBooleanExtra("isYiMode", true) ? "宜" : "忌";
        binding.titleBar.setTitle(mode + name);
        Calendar start = CalendarManager.getInstance().getSelectedDate().getCalendar();
        List<QueryDay> days = new ArrayList<>();
        for (int offset = 0; offset < DAYS; offset++) {
            // Each offset is added to a fresh clone, so the start date never moves; adding to one
            // shared Calendar would pile the offsets up as 0, 1, 3, 6 and so on.
            Calendar day = (Calendar) start.clone();
            // Adding to DAY_OF_MONTH carries over into the next month and year, so January 30 plus
            // 3 gives February 2.
            day.add(Calendar.DAY_OF_MONTH, offset);
            ApiAllCalendarModel model = CalendarDataSource.getInstance().getAllCalendar(day);
            DBTabooModel taboo = model.getTaboo();
            String words = mode.equals("宜") ? taboo.getAppropriate() : taboo.getTaboo();
            // The match is by whole word among the space-separated words: "嫁娶 出行" matches the name
            // "出行" but not "出", which a plain substring test would match.
            if (Arrays.asList(words.split(" ")).contains(name)) {
                days.add(new QueryDay(day, model.getLunar(), offset));
            }
        }
        // An example of the result is "<title>起90天内宜出行的日子共5天", where the count is the number of
        // days that matched.
        binding.tvSummary.setText(String.format(Locale.CHINA, "%s起%d天内%s%s的日子共%d天",
                CalendarManager.getInstance().getTitleDate(), DAYS, mode, name, days.size()));
        QueryAdapter adapter = new QueryAdapter();
        adapter.setData(days);
        binding.recyclerQuery.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerQuery.setAdapter(adapter);
    }

    /**
     * One matched day: its own Calendar clone, its lunar model and its offset in days from the
     * start date.
     */
    static class QueryDay {
        final Calendar day;
        final ApiLunarDateModel lunar;
        final int offset;

        QueryDay(Calendar day, ApiLunarDateModel lunar, int offset) {
            this.day = day;
            this.lunar = lunar;
            this.offset = offset;
        }
    }

    static class QueryAdapter extends BaseAdapter<QueryDay, BaseViewHolder<QueryDay>> {
        @NonNull
        @Override
        public BaseViewHolder<QueryDay> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolderYiJiQueryBinding row = ViewHolderYiJiQueryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BaseViewHolder<QueryDay>(row.getRoot()) {
                @Override
                public void bindData(QueryDay data, int position) {
                    // Calendar.MONTH counts from zero, hence the +1: a MONTH value of 0 prints as
                    // 1月.
                    row.tvDate.setText(String.format(Locale.CHINA, "%d年%d月%d日 %s", data.day.get(Calendar.YEAR),
                            data.day.get(Calendar.MONTH) + 1, data.day.get(Calendar.DAY_OF_MONTH), data.lunar.getWeek()));
                    row.tvLunar.setText("农历" + data.lunar.getLunarDate());
                    // Offset 0 shows 当天; any other offset, such as 7, shows "7天后".
                    row.tvDays.setText(data.offset == 0 ? "当天" : data.offset + "天后");
                }
            };
        }
    }
}
