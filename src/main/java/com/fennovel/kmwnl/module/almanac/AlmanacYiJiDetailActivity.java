/*
 * Builds one mixed list for the selected day: the lunar date model first, then a YiJiBean for each
 * 宜 word and each 忌 word. The words are split on spaces from the taboo data. YiJiAdapter tells the
 * header from the words by type, creating a header holder for the lunar model and a word holder
 * for everything else. A tap on a word routes to the query screen with the word and whether it is
 * 宜.
 */
package com.fennovel.kmwnl.module.almanac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calendar.core.data.state.CalendarManager;
import com.calendar.core.model.source.CalendarDataSource;
import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.lanberia.library_base.base.BaseActivity;
import com.lanberia.library_weather.databinding.ActivityYiJiDetailBinding;
import com.lanberia.library_weather.databinding.ViewHolderYiJiDetailBinding;
import com.lanberia.library_weather.databinding.ViewHolderYiJiDetailTopBinding;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiLunarDateModel;
import com.lanberia.library_weather.wnl.module.almanac.bean.YiJiBean;

import java.util.ArrayList;
import java.util.List;

import shared.app.weather.module.constellation.ui.BackClickListener;

/**
 * The selected day's 宜 and 忌, one word a row under the day; a word opens the days that share
 * it (/wnl/yiJiQuery).
 */
@Route(path = "/wnl/yiJiDetail")
public class AlmanacYiJiDetailActivity extends BaseActivity {

    /**
     * View types for the single header row and the word rows.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_WORD = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityYiJiDetailBinding binding = ActivityYiJiDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setLeftButtonClickListener(new BackClickListener(this));
        ApiAllCalendarModel model = CalendarDataSource.getInstance().getAllCalendar(CalendarManager.getInstance().getSelectedDate().getCalendar());
        List<Object> items = new ArrayList<>();
        // The header must come first; getItemViewType treats any item that is not a YiJiBean as
        // the header.
        items.add(model.getLunar());
        // Each space-separated word becomes its own row, 宜 words first, so the list reads all 宜
        // and then all 忌.
        for (String word : model.getTaboo().getAppropriate().split(" ")) {
            items.add(new YiJiBean(word, true));
        }
        for (String word : model.getTaboo().getTaboo().split(" ")) {
            items.add(new YiJiBean(word, false));
        }
        YiJiAdapter adapter = new YiJiAdapter();
        adapter.setData(items);
        // Only word rows start a query; a tap on the header item does nothing.
        adapter.setOnItemClickListener((data, position) -> {
            if (data instanceof YiJiBean) {
                YiJiBean bean = (YiJiBean) data;
                // The query screen receives the word as "name" and its side as "isYiMode", which
                // is true for 宜.
                ARouter.getInstance().build("/wnl/yiJiQuery").withString("name", bean.name).withBoolean("isYiMode", bean.yi).navigation();
            }
        });
        binding.recyclerYiJi.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerYiJi.setAdapter(adapter);
    }

    static class YiJiAdapter extends BaseAdapter<Object, BaseViewHolder<Object>> {

        @Override
        public int getItemViewType(int position) {
            // The type is decided by the item's class, not its index.
            return getItem(position) instanceof YiJiBean ? TYPE_WORD : TYPE_TOP;
        }

        @NonNull
        @Override
        public BaseViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_TOP) {
                ViewHolderYiJiDetailTopBinding top = ViewHolderYiJiDetailTopBinding.inflate(inflater, parent, false);
                return new BaseViewHolder<Object>(top.getRoot()) {
                    @Override
                    public void bindData(Object data, int position) {
                        // The cast to ApiLunarDateModel holds because only the lunar model gets
                        // TYPE_TOP. The date text comes from CalendarManager, not from the model.
                        top.tvDate.setText(CalendarManager.getInstance().getTitleDate() + " " + ((ApiLunarDateModel) data).getWeek());
                        top.tvLunar.setText("农历" + ((ApiLunarDateModel) data).getLunarDate());
                    }
                };
            }
            ViewHolderYiJiDetailBinding word = ViewHolderYiJiDetailBinding.inflate(inflater, parent, false);
            return new BaseViewHolder<Object>(word.getRoot()) {
                @Override
                public void bindData(Object data, int position) {
                    YiJiBean bean = (YiJiBean) data;
                    word.tvLabel.setText(bean.yi ? "宜" : "忌");
                    // Both the label text and its background colour follow bean.yi, so 宜 and 忌
                    // rows look different.
                    word.tvLabel.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), bean.yi ? R.color.almanac_yi : R.color.almanac_ji));
                    word.tvName.setText(bean.name);
                }
            };
        }
    }
}
