/*
 * Shows operation slots as an icon plus a title, with the image loaded from the item's URL through
 * ImageLoader. When the base holder reports an item as exposed, the item is handed to
 * AdStatManager for exposure reporting.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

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

/**
 * 广告运营位
 */
public class LunarAdAdapter extends BaseAdapter<AdBean.OperationData, LunarAdAdapter.LunarAdViewHolder> {

    @NonNull
    @Override
    public LunarAdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_calendar_lunar_operation, parent, false);
        return new LunarAdViewHolder(view);
    }

    public static class LunarAdViewHolder extends BaseViewHolder<AdBean.OperationData> {

        public ImageView iconView;

        public TextView titleView;

        public LunarAdViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            titleView = itemView.findViewById(R.id.tv_ad_title);
        }

        @Override
        public void bindData(AdBean.OperationData bean, int pos) {
            // A null item leaves the icon and title as they were.
            if (bean != null) {
                ImageLoader.load(iconView, bean.getImgUrl());
                setText(titleView, bean.getTitle());
            }
        }

        @Override
        public void onItemExposed(AdBean.OperationData bean, int pos) {
            super.onItemExposed(bean, pos);
            // The report is sent after the base class's own exposure handling, once for every time
            // this callback runs.
            AdStatManager.getInstance().reportExposure(bean);
        }
    }
}
