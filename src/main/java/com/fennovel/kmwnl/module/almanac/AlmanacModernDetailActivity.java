/*
 * Lists the eleven almanac entries of the day selected in CalendarManager, one card each. It
 * scrolls so the entry named by the "targetPosition" extra is at the top. Each card takes its
 * title from TITLES by its adapter position. So the order of TITLES, the order of the getters
 * passed to setData, and the indexes AlmanacActivity sends must all agree.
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
import com.lanberia.library_weather.databinding.ActivityAlmanacModernDetailBinding;
import com.lanberia.library_weather.databinding.ViewHolderAlmanacModernBinding;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiModernModel;

import java.util.Arrays;
import java.util.List;

import shared.app.weather.module.constellation.ui.BackClickListener;

/**
 * The selected day's almanac entries, each with its explanation, scrolled to the extra
 * "targetPosition" (an index of TITLES).
 */
@Route(path = "/wnl/almanacModern")
public class AlmanacModernDetailActivity extends BaseActivity {

    /**
     * Index order here is the contract: position i labels the i-th list passed in onCreate, and it
     * is the value callers send as targetPosition.
     */
    public static final String[] TITLES = {"宜", "忌", "值神", "吉神宜趋", "建除十二神", "二十八星宿", "冲煞", "凶神宜忌", "彭祖百忌", "五行", "胎神"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAlmanacModernDetailBinding binding = ActivityAlmanacModernDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setLeftButtonClickListener(new BackClickListener(this));
        ApiModernModel m = CalendarDataSource.getInstance().getModern(CalendarManager.getInstance().getSelectedDate().getCalendar());
        ModernAdapter adapter = new ModernAdapter();
        adapter.setData(Arrays.asList(m.getYi(), m.getJi(), m.getZhiShen(), m.getJiShen(), m.getJianChu(), m.getXingXiu(),
                m.getChongSha(), m.getXiongShen(), m.getPengZu(), m.getWuXing(), m.getTaiShen()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerModern.setLayoutManager(layoutManager);
        binding.recyclerModern.setAdapter(adapter);
        // An offset of 0 puts the target at the top of the list. Without the extra, the list
        // starts at 宜 (index 0).
        layoutManager.scrollToPositionWithOffset(getIntent().getIntExtra("targetPosition", 0), 0);
    }

    /**
     * Holds one list of name and description items per entry. Only view creation is supplied here;
     * the text is filled in ModernViewHolder.bindData.
     */
    static class ModernAdapter extends BaseAdapter<List<ApiModernModel.AlmanacItem>, ModernViewHolder> {
        @NonNull
        @Override
        public ModernViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ModernViewHolder(ViewHolderAlmanacModernBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    static class ModernViewHolder extends BaseViewHolder<List<ApiModernModel.AlmanacItem>> {
        private final ViewHolderAlmanacModernBinding binding;

        ModernViewHolder(ViewHolderAlmanacModernBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Names without an explanation share a line; each explained name has its own.
         */
        @Override
        public void bindData(List<ApiModernModel.AlmanacItem> items, int position) {
            StringBuilder content = new StringBuilder();
            for (ApiModernModel.AlmanacItem item : items) {
                // Take A and B without descriptions and C with "x": the text becomes "A B C：x\n",
                // which is trimmed to "A B C：x". An explained name ends its line, so the next name
                // starts a new one.
                content.append(item.name).append(item.description == null ? " " : "：" + item.description + "\n");
            }
            binding.tvTitle.setText(TITLES[position]);
            binding.tvContent.setText(content.toString().trim());
        }
    }
}
