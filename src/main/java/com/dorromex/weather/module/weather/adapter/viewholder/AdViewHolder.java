/*
 * Shows a banner ad inside a list row. bindData only records the ad place id from the model.
 * loadAd builds an AdConfig from that id, the row's container and a screen-based width, then hands
 * it to an AdManager that is created on first use and reused. hideAd collapses the container and
 * destroys that manager. loadAd uses whatever place id the last bind left, so it should run after
 * bindData.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import app.core.base.display.DisplayUtils;
import lib.adsdk.core.ad.AdConfig;
import lib.app.ad.manager.AdManager;

public class AdViewHolder extends BaseWeatherViewHolder {

    public FrameLayout adContainer;
    public CardView adCard;
    /**
     * Set by bindData; it keeps its previous value when a null model is bound.
     */
    public String adPlaceId;
    public AdManager adManager;

    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.frame_ad_container);
        adCard = itemView.findViewById(R.id.card_ad);
    }

    /**
     * 隐藏广告
     */
    public void hideAd() {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
        if (adManager != null) {
            adManager.destroy();
        }
    }

    public void loadAd() {
        if (adContainer != null) {
            adContainer.setVisibility(View.VISIBLE);
        }
        if (adManager == null) {
            adManager = new AdManager();
        }
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.setContainer(adContainer);
        int screenWidth = DisplayUtils.getScreenWidth(itemView.getContext());
        // The screen width goes through px2dp and 20 is taken off, so if px2dp yields 360 the ad
        // is requested at 340.
        int widthPx = DisplayUtils.px2dp(itemView.getContext(), screenWidth);
        builder.setWidth(widthPx - 20);
        builder.setAdKey(adPlaceId);
        AdConfig adConfig = builder.build();
        // The row's context is cast to Activity, so the row must be inflated from an Activity or
        // this throws ClassCastException.
        adManager.show((Activity) itemView.getContext(), adConfig);
    }

    @Override
    public void bindData(BaseWeatherModel data, int position) {
        if (data != null) {
            adPlaceId = data.getAdPlaceId();
        }
    }
}
