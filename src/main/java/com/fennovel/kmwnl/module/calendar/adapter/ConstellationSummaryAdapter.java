/*
 * Fills each cell of the constellation summary grid with a Summary's label as its name and its
 * description as its content. ConstellationContentAdapter creates a new instance on each bind and
 * feeds it at most four summaries.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.fennovel.kmwnl.module.calendar.bean.ConstellationBean;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

/**
 * 星座概述
 */
public class ConstellationSummaryAdapter extends BaseAdapter<ConstellationBean.Summary, ConstellationSummaryAdapter.ConstellationSummaryViewHolder> {

    @NonNull
    @Override
    public ConstellationSummaryAdapter.ConstellationSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_constellation_summary, parent, false);
        return new ConstellationSummaryViewHolder(view);
    }

    /**
     * Child views are looked up once in the constructor and reused on every bind.
     */
    public static class ConstellationSummaryViewHolder extends BaseViewHolder<ConstellationBean.Summary> {

        public TextView contentView, nameView;

        public ConstellationSummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bindData(ConstellationBean.Summary bean, int pos) {
            // A null summary is skipped and leaves the cell's text unchanged.
            if (bean == null) {
                return;
            }
            setText(nameView, bean.getLabel());
            setText(contentView, bean.getDesc());
        }
    }
}
