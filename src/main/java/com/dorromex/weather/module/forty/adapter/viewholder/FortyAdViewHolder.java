/*
 * Shows an ad in a forty-day list item. Each bind makes the container visible, reuses or creates
 * one AdManager, builds an AdConfig for the container and asks the manager to show it in the
 * hosting Activity.
 */
package com.dorromex.weather.module.forty.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.forty.adapter.FortyTabAdapter;

import app.core.base.display.DisplayUtils;
import lib.adsdk.core.ad.AdConfig;
import lib.app.ad.manager.AdManager;

/**
 * 四十日广告位
 */
public class FortyAdViewHolder extends BaseViewHolder<FortyTabAdapter.TabItem> {

    /**
     * Created lazily by loadAd and kept on the holder, so later binds of this holder reuse the
     * same manager.
     */
    public AdManager adManager;
    public FrameLayout adContainer;
    public CardView adCard;

    public FortyAdViewHolder(@NonNull View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.frame_ad_container);
        adCard = itemView.findViewById(R.id.card_ad);
    }

    @Override
    public void bindData(FortyTabAdapter.TabItem tabItem, int position) {
        loadAd();
    }

    //加载广告
    public void loadAd() {
        if (adContainer != null) {
            adContainer.setVisibility(View.VISIBLE);
        }
        if (adManager == null) {
            adManager = new AdManager();
        }
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.setContainer(adContainer);
        // The width is the screen width passed through DisplayUtils.px2dp, less 20.
        builder.setWidth(DisplayUtils.px2dp(itemView.getContext(), DisplayUtils.getScreenWidth(itemView.getContext())) - 20);
        builder.setAdKey("1001templateTN");
        final AdConfig adConfig = builder.build();
        // The cast needs the item view to be inflated with an Activity context; any other context
        // type throws ClassCastException here.
        adManager.show((Activity) itemView.getContext(), adConfig);
    }
}
