/*
 * Shows a row of selectable time options for payment configs, using the same item layout as the
 * time adapter. Before the base bind the adapter copies its selectedIndex into each holder and
 * sets showLabel to false, so the label view is hidden on every row. bindData writes the config's
 * tag name into the time view. It then gives the row at selectedIndex the checked background and
 * every other row the plain one.
 */
package com.lanberia.library_weather.wnl.module.pray.god.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.lanberia.library_weather.R;
import com.lanberia.library_weather.wnl.module.pray.god.dto.DTOGodGiveBackData;

public class PrayGodPrayGiveBackAdapter extends BaseRecyclerAdapter {

    public int selectedIndex;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        PrayGodGivBackViewHolder viewHolder = (PrayGodGivBackViewHolder) holder;
        if (viewHolder != null) {
            viewHolder.selectedIndex = selectedIndex;
            // Forced to false on every bind, so this holder's label is never shown through this
            // adapter.
            viewHolder.showLabel = false;
        }
        super.onBindViewHolder(viewHolder, position);
    }

    @NonNull
    public PrayGodGivBackViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_view_holder_pray_time, parent, false);

        return new PrayGodGivBackViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public static class PrayGodGivBackViewHolder extends BaseViewHolder {

        public TextView labelView;
        public TextView timeView;

        public int selectedIndex;
        public boolean showLabel;

        public PrayGodGivBackViewHolder(@NonNull View itemView) {
            super(itemView);

            labelView = itemView.findViewById(R.id.tv_label);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void bindData(Object dataInfo, int position) {
            // The row data must be a give-back pay config.
            DTOGodGiveBackData.DTOPayConfig payConfig = (DTOGodGiveBackData.DTOPayConfig) dataInfo;

            setTextOrDefault(timeView, payConfig.getPayTagName(), "");
            labelView.setVisibility(showLabel ? View.VISIBLE : View.GONE);

            // For example, with selectedIndex 0 only position 0 gets the checked background; after
            // selectedIndex changes, the rows must be rebound for the highlight to move.
            if (selectedIndex == position) {
                itemView.setBackgroundResource(R.drawable.pray_shape_bg_time_checked);
            } else {
                itemView.setBackgroundResource(R.drawable.pray_shape_bg_time);
            }
        }
    }
}
