/*
 * Shows selectable time options with an optional label, driven by two adapter fields, showLabel
 * and selectedIndex. Both are copied into the holder before the base bind, so every row bound
 * afterwards uses the current values. bindData sets the tag name text, shows or hides the label,
 * and gives the row at selectedIndex the checked background. Rows already on screen keep their old
 * look until they are rebound.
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
import com.lanberia.library_weather.wnl.module.pray.god.dto.DTOGodWishInfoData;

public class PrayGodPrayTimeAdapter extends BaseRecyclerAdapter {

    /**
     * Applies to all rows alike, not to one position.
     */
    public boolean showLabel;
    public int selectedIndex;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        PrayGodPrayTimeViewHolder viewHolder = (PrayGodPrayTimeViewHolder) holder;
        if (viewHolder != null) {
            viewHolder.selectedIndex = selectedIndex;
            // Copied on each bind because a recycled holder may last have been bound while the
            // adapter held other values.
            viewHolder.showLabel = showLabel;
        }
        super.onBindViewHolder(viewHolder, position);
    }

    @NonNull
    public PrayGodPrayTimeViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_view_holder_pray_time, parent, false);

        return new PrayGodPrayTimeViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public static class PrayGodPrayTimeViewHolder extends BaseViewHolder {

        public TextView labelView;
        public TextView timeView;

        public int selectedIndex;
        public boolean showLabel;

        public PrayGodPrayTimeViewHolder(@NonNull View itemView) {
            super(itemView);

            labelView = itemView.findViewById(R.id.tv_label);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void bindData(Object dataInfo, int position) {
            DTOGodWishInfoData.DTOPayTag dataItem = (DTOGodWishInfoData.DTOPayTag) dataInfo;

            setTextOrDefault(timeView, dataItem.getPayTagName(), "");

            labelView.setVisibility(showLabel ? View.VISIBLE : View.GONE);

            // With selectedIndex 3, the fourth row is highlighted and all others get the plain
            // time background.
            if (selectedIndex == position) {
                itemView.setBackgroundResource(R.drawable.pray_shape_bg_time_checked);
            } else {
                itemView.setBackgroundResource(R.drawable.pray_shape_bg_time);
            }
        }
    }
}
