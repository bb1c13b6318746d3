/*
 * Shows life-index rows in a list, where each row is either an operation entry or a plain index
 * entry. Operation rows show the operation title and image and hide the subtitle. Clicking one
 * reports the click to AdStatManager and sends an "index_of_living_click" analytics event. Plain
 * rows show the description, a subtitle or "-", and the index image, and clicking one opens a
 * CommonDialog with the detail text. The adapter only inflates rows; the nested holder does all
 * binding and click handling in its bindData and onItemClick overrides.
 */
package com.dorromex.weather.module.weather.adapter;

import android.app.Activity;
import android.text.TextUtils;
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
import com.dorromex.weather.module.weather.bean.WeatherBean;

import com.ads.core.config.stat.AdStatManager;

import app.common.base.stat.AnalyticsEvent;
import app.common.base.stat.EventTracker;
import app.core.common.image.ImageLoader;
import sdk.app.weather.ui.dialog.CommonDialog;

public class IndexOfLivingAdapter extends BaseAdapter<WeatherBean.LifeIndex, IndexOfLivingAdapter.IndexOfLivingItemViewHolder> {

    @NonNull
    @Override
    public IndexOfLivingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row layout's params resolve against the
        // RecyclerView while leaving the actual attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_item_index_of_living, parent, false);
        return new IndexOfLivingItemViewHolder(view);
    }

    /**
     * The three views are looked up once per holder, so rebinding a recycled row costs no
     * findViewById calls.
     */
    public static class IndexOfLivingItemViewHolder extends BaseViewHolder<WeatherBean.LifeIndex> {
        public ImageView icon;
        public TextView title;
        public TextView subTitle;

        public IndexOfLivingItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_icon);
            title = itemView.findViewById(R.id.tv_title);
            subTitle = itemView.findViewById(R.id.tv_sub_title);
        }

        @Override
        public void bindData(WeatherBean.LifeIndex lifeIndex, int position) {
            // A null item returns early, so a recycled row keeps whatever text and image its
            // previous item left in it.
            if (lifeIndex == null) {
                return;
            }
            if (lifeIndex.getOperationData() != null) {
                setText(title, lifeIndex.getOperationData().getTitle());
                // The subtitle is hidden here, so the other branch must set it VISIBLE again;
                // otherwise a row recycled from an operation item would stay without a subtitle.
                subTitle.setVisibility(View.GONE);
                ImageLoader.load(icon, lifeIndex.getOperationData().getImgUrl());
            } else {
                // In this branch the description goes into the title view and the index's own
                // title goes into the subtitle view.
                setText(title, lifeIndex.getDes());

                String subTitleText = lifeIndex.getTitle();
                subTitle.setVisibility(View.VISIBLE);
                // TextUtils.isEmpty covers both null and "", and either one shows "-".
                if (!TextUtils.isEmpty(subTitleText)) {
                    setText(subTitle, subTitleText);
                } else {
                    setText(subTitle, "-");
                }
                ImageLoader.load(icon, lifeIndex.getImageUrl());
            }
        }

        @Override
        public void onItemClick(WeatherBean.LifeIndex lifeIndex, int position) {
            // The base click handling runs before the null check, so it also runs for a null item.
            super.onItemClick(lifeIndex, position);
            if (lifeIndex == null) {
                return;
            }
            if (lifeIndex.getOperationData() != null) {
                AdStatManager.getInstance().reportClick(lifeIndex.getOperationData());
                AdBean.OperationData operationData = lifeIndex.getOperationData();
                if (operationData != null) {
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                    analyticsEvent.setEventName("index_of_living_click");
                    // Each null field becomes "", so the event always carries all four keys: type,
                    // title, url and deeplink.
                    analyticsEvent.put("type", operationData.getType() != null ? operationData.getType() : "");
                    analyticsEvent.put("title", operationData.getTitle() != null ? operationData.getTitle() : "");
                    analyticsEvent.put("url", operationData.getUrl() != null ? operationData.getUrl() : "");
                    analyticsEvent.put("deeplink", operationData.getDeeplink() != null ? operationData.getDeeplink() : "");
                    EventTracker.track(analyticsEvent);
                }
            } else {
                // A plain index opens a dialog that shows its description as the title, its image
                // and its detail text, with a fixed button label.
                CommonDialog.Builder builder = new CommonDialog.Builder();
                builder.setTitle(lifeIndex.getDes());
                builder.setImageUrl(lifeIndex.getImageUrl());
                builder.setContent(lifeIndex.getDetail());
                builder.setButtonText("我知道了");
                // The row's context must be an Activity, or this cast throws ClassCastException.
                builder.create(((Activity) itemView.getContext())).show();
            }
        }
    }
}
