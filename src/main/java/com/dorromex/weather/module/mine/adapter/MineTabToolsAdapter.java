/*
 * Shows a list of tool entries, each wrapping one AdBean.OperationData, as an icon with a label,
 * and records a click statistic when an entry is tapped. onCreateViewHolder inflates one row per
 * holder. Each holder finds its two views once in its constructor and reuses them on every bind,
 * filling them from the wrapped data's title and image URL.
 */
package com.dorromex.weather.module.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.http.AdBean;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import com.ads.core.config.stat.AdStatManager;

import app.core.common.image.ImageLoader;

public class MineTabToolsAdapter extends BaseAdapter<MineTabToolsAdapter.ToolItem, MineTabToolsAdapter.MineToolsViewHolder> {


    @NonNull
    @Override
    public MineToolsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself
        // when it lays it out.
        View itemView = inflater.inflate(R.layout.view_holder_mine_tools, parent, false);
        return new MineToolsViewHolder(itemView);
    }

    /**
     * Wraps the operation data for one entry; when that data is null, bindData draws nothing.
     */
    public static class ToolItem {

        public AdBean.OperationData operationData;

        public AdBean.OperationData getOperationData() {
            return operationData;
        }

        public void setOperationData(AdBean.OperationData operationData) {
            this.operationData = operationData;
        }
    }

    public static class MineToolsViewHolder extends BaseViewHolder<ToolItem> {

        public TextView labelView;
        public ImageView iconView;

        public MineToolsViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_tools_icon);
            labelView = itemView.findViewById(R.id.tv_tools_label);
        }

        @Override
        public void bindData(ToolItem model, int pos) {
            // Holders are recycled, so returning early leaves the views showing whatever the
            // previously bound item set.
            if (model == null) {
                return;
            }

            AdBean.OperationData operationData = model.getOperationData();
            if (operationData == null) {
                return;
            }
            setText(labelView, operationData.getTitle());
            ImageLoader.load(iconView, operationData.getImgUrl());
        }

        @Override
        public void onItemClick(ToolItem data, int pos) {
            // The base click handling runs first, and the statistic is reported after it.
            super.onItemClick(data, pos);
            if (null == data) {
                return;
            }

            AdBean.OperationData operationData = data.getOperationData();
            AdStatManager.getInstance().reportClick(operationData);
        }

    }
}
