/*
 * Loads a card ad into a calendar list row. Each bind first sets the card's visibility from
 * whether the ad container already holds a child view. It then requests a card ad whose width is
 * the screen width minus a margin scaled by display density. The request goes through one
 * AdController per holder, created on first load and reused afterwards, and carries the container
 * and a listener that receives this holder. No request is made unless the item view's context is a
 * FragmentActivity.
 */
package com.lanberia.library_weather.wnl.module.calendar.adapter.viewholder;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.bootstrap.BaseApplication;

import com.lanberia.library_weather.R;
import com.lanberia.library_weather.wnl.module.calendar.adapter.CalendarTabAdapter;

import app.util.base.tools.ProcessUtils;
import app.lib.ad.core.AdController;
import app.lib.ad.core.AdRequest;
import app.lib.weather.almanac.module.calendar.adapter.model.CalendarItem;
import app.lib.weather.almanac.module.calendar.adapter.listener.CalendarAdListener;

/**
 * 广告布局
 *
 */
public class CalendarAdViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    public CardView cardAd;
    public FrameLayout adContainer;
    /**
     * Created lazily by loadAd and kept for the life of the holder, so rebinding reuses the same
     * controller.
     */
    public AdController adLoader;

    public CalendarAdViewHolder(@NonNull View itemView) {
        super(itemView);
        cardAd = itemView.findViewById(R.id.card_ad);
        adContainer = itemView.findViewById(R.id.frame_ad_container);
    }

    @Override
    public void bind(Object item, int position) {
        CalendarItem calendarItem = (CalendarItem) item;
        // Each bind starts a new ad request through loadAd, whatever the item holds.
        loadAd();
    }


    /**
     * 加载广告
     */
    public void loadAd() {
        if (adContainer != null) {
            // A child left from an earlier load keeps the card shown while the new request runs;
            // an empty or missing container hides it.
            if (adContainer.getChildCount() > 0) {
                cardAd.setVisibility(View.VISIBLE);
            } else {
                cardAd.setVisibility(View.GONE);
            }
        } else {
            cardAd.setVisibility(View.GONE);
        }

        if (adLoader == null) {
            adLoader = new AdController();
        }

        AdRequest adRequest = new AdRequest();
        adRequest.templateId = "1001templateK98T";
        float screenWidth = ProcessUtils.getScreenWidth();
        float leftRightMargin = 20f;
        float adLeftRightMargin = 0f;
        if (leftRightMargin != 0f) {
            // 按屏幕密度换算边距，取不到密度时按 3 倍计算
            boolean densityResolved = false;
            Application application = BaseApplication.instance;
            if (application != null) {
                Resources resources = application.getResources();
                if (resources != null) {
                    float density = resources.getDisplayMetrics().density;
                    if (density == 0f) {
                        adLeftRightMargin = 3 * leftRightMargin + 0.5f;
                    } else {
                        // Scales the 20 margin by display density and adds 0.5 for rounding, e.g.
                        // density 3 gives 3 * 20 + 0.5 = 60.5.
                        adLeftRightMargin = density * leftRightMargin + 0.5f;
                    }
                    densityResolved = true;
                }
            }
            if (!densityResolved) {
                adLeftRightMargin = 3 * leftRightMargin + 0.5f;
            }
        }

        // The margin is subtracted once from the full width, e.g. 1080 - 60.5 = 1019.5 at density
        // 3.
        float realConstrainWidth = screenWidth - adLeftRightMargin;
        adRequest.width = realConstrainWidth;
        adRequest.container = adContainer;
        // With any other context the request is skipped and the card keeps the visibility set
        // above.
        if (itemView.getContext() instanceof FragmentActivity) {
            adLoader.loadCardAd(((FragmentActivity) itemView.getContext()), adRequest, new CalendarAdListener(this));
        }
    }
}
