/*
 * Loads a card ad into the almanac row of the calendar list. Each bind first sets the card's
 * visibility from whether the ad container already holds a child. It then makes sure the holder
 * has an AdController and requests a card ad sized to the screen width minus a density-scaled
 * margin. The request carries the container and a LunarAdListener that receives this holder. It is
 * sent only when the item view's context is a FragmentActivity.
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
import app.lib.weather.almanac.module.calendar.adapter.listener.LunarAdListener;

/**
 * 黄历广告容器
 *
 */
public class CalendarLunarAdViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    public CardView cardAd;
    public FrameLayout adContainer;

    /**
     * Created lazily by loadAd and kept for the life of the holder, so rebinding reuses the same
     * controller.
     */
    public AdController adLoader;

    public CalendarLunarAdViewHolder(@NonNull View itemView) {
        super(itemView);
        cardAd = itemView.findViewById(R.id.card_ad);
        adContainer = itemView.findViewById(R.id.frame_ad_container);
    }

    @Override
    public void bind(Object item, int position) {
        CalendarItem calendarItem = (CalendarItem) item;
        // Each bind starts a new ad request, whatever the item holds.
        loadAd();
    }

    public void loadAd() {
        if (adContainer != null) {
            // A child from an earlier load keeps the card shown while the new request runs; an
            // empty or missing container hides it.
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
        adRequest.templateId = "1001templateCM";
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
                        // Scales the 20 margin by density and adds 0.5 for rounding, e.g. density
                        // 2 gives 2 * 20 + 0.5 = 40.5.
                        adLeftRightMargin = density * leftRightMargin + 0.5f;
                    }
                    densityResolved = true;
                }
            }

            // Without an Application or Resources the margin falls back to 3 * 20 + 0.5 = 60.5,
            // the same as a zero density.
            if (!densityResolved) {
                adLeftRightMargin =  3 * leftRightMargin + 0.5f;
            }
        }

        // The margin is subtracted once from the full width, e.g. 720 - 40.5 = 679.5 at density 2.
        float realConstrainWidth = screenWidth - adLeftRightMargin;
        adRequest.width = realConstrainWidth;
        adRequest.container = adContainer;
        // With any other context no ad is requested and the card keeps the visibility set above.
        if (itemView.getContext() instanceof FragmentActivity) {
            adLoader.loadCardAd(((FragmentActivity) itemView.getContext()), adRequest, new LunarAdListener(this));
        }
    }
}
