/*
 * Ad row holder that requests a template ad into its container on each bind. The model supplies a
 * NewsTemplateAd and the ad sources. The ad's AdLoader and that loader's template loader are
 * created on first use and kept on the ad, so later binds reuse them. Each request gets a new
 * NewsTemplateAdListener built from the ad and the outer RelativeLayout.
 */
package com.dorromex.ad.newapi.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.core.base.display.DisplayUtils;
import com.base.ads.loader.AdLoader;
import core.lib.ad.R;
import core.lib.ad.loader.AdRequestParams;
import core.lib.ad.loader.api.TemplateAdLoader;
import core.lib.ad.loader.impl.TemplateAdLoaderImpl;
import core.lib.ad.news.NewsTemplateAd;
import core.lib.ad.news.NewsTemplateAdListener;

import com.dorromex.http.AdBean;
import com.dorromex.ad.newapi.adapter.model.IYYNewsModel;

import java.util.List;

public class NewsAdViewHolder extends BaseNewsViewHolder {

    public NewsTemplateAd templateAd;

    public FrameLayout adContainer;

    public RelativeLayout adParent;

    public NewsAdViewHolder(@NonNull View itemView) {
        super(itemView);

        adContainer = itemView.findViewById(R.id.frame_ad_container);
        adParent = itemView.findViewById(R.id.rel_ad_parent);
    }


    @Override
    public void bindData(Object model, int position) {
        IYYNewsModel newsModel = (IYYNewsModel) model;
        if (newsModel != null) {
            // Clears whatever an earlier bind put in the container, since recycled holders reuse
            // it.
            adContainer.removeAllViews();
            templateAd = newsModel.getTemplateAd();
            if (templateAd != null) {
                AdRequestParams builder = new AdRequestParams();
                builder.container = adContainer;
                builder.useTemplate = true;
                builder.adSources = newsModel.getAdList();
                // Width is the screen width passed through px2dp, minus 32; if px2dp gives 360,
                // the request asks for 328.
                builder.width = DisplayUtils.px2dp(itemView.getContext(), DisplayUtils.getScreenWidth(itemView.getContext())) - 32;
                builder.height = 0;

                NewsTemplateAd ad = templateAd;
                // The cast needs the row inflated with an Activity context; any other context
                // throws ClassCastException.
                Activity activity = (Activity) itemView.getContext();
                RelativeLayout parent = adParent;
                // A destroyed ad is skipped outright, with no timestamp change and no request.
                if (!ad.destroyed && activity != null) {
                    if (ad.adLoader == null) {
                        ad.adLoader = new AdLoader();
                    }
                    // Set before the finishing and null-source checks, so it updates even when no
                    // load follows.
                    ad.lastLoadTime = System.currentTimeMillis();
                    AdLoader loader = ad.adLoader;
                    List<AdBean.AdSource> adSources = builder.adSources;
                    NewsTemplateAdListener listener = new NewsTemplateAdListener(ad, parent);
                    // No request goes out for a finishing activity or null ad sources; an empty
                    // list is still passed to load.
                    if (!activity.isFinishing() && adSources != null) {
                        if (loader.templateLoader == null) {
                            loader.templateLoader = new TemplateAdLoaderImpl();
                        }
                        TemplateAdLoader templateLoader = loader.templateLoader;
                        if (templateLoader != null) {
                            templateLoader.load(activity, builder, adSources, listener);
                        }
                    }
                }
            }
        }
    }

}
