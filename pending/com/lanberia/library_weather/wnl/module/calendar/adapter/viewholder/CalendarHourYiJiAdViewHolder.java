/*
 * Loads the hourly card ad into a calendar list row. On each bind it reuses or creates the
 * holder's AdController, then shows or hides the card according to whether the container already
 * has a child. It then requests a card ad whose width is the screen width minus a margin scaled by
 * density. The request carries the container and a HourYiJiAdListener that receives this holder.
 * It is sent only when the item view's context is a FragmentActivity.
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
import app.lib.weather.almanac.module.calendar.adapter.listener.HourYiJiAdListener;

/**
 * 广告布局
 *
 */
public class CalendarHourYiJiAdViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    //容器
    public CardView cardAd;
    /**
     * Target view group passed to the ad request; its child count decides the card's visibility
     * before each load.
     */
    public FrameLayout adContainer;

    /**
     * Created on the first load and reused on every later bind of this holder.
     */
    public AdController adLoader;

    public CalendarHourYiJiAdViewHolder(@NonNull View itemView) {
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
        if (adLoader == null) {
            adLoader = new AdController();
        }

        if (adContainer != null) {
            // A child from an earlier load keeps the card visible during the new request; an empty
            // or missing container hides it.
            if (adContainer.getChildCount() > 0) {
                cardAd.setVisibility(View.VISIBLE);
            } else {
                cardAd.setVisibility(View.GONE);
            }
        } else {
            cardAd.setVisibility(View.GONE);
        }

        AdRequest adRequest = new AdRequest();
        adRequest.templateId = "1001templateYPF3";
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
                        // The 20 margin is scaled by density with 0.5 added for rounding, e.g.
                        // density 2.75 gives 2.75 * 20 + 0.5 = 55.5; zero density or no resources
                        // gives 60.5.
                        adLeftRightMargin = density * leftRightMargin + 0.5f;
                    }
                    densityResolved = true;
                }
            }
            if (!densityResolved) {
                adLeftRightMargin = 3 * leftRightMargin + 0.5f;
            }
        }

        // Subtracts the margin once from the full width, e.g. 1080 - 55.5 = 1024.5 at density
        // 2.75.
        float realConstrainWidth = screenWidth - adLeftRightMargin;
        adRequest.width = realConstrainWidth;
        adRequest.container = adContainer;
        // Any other context skips the request, leaving the card as set above.
        if (itemView.getContext() instanceof FragmentActivity) {
            adLoader.loadCardAd(((FragmentActivity) itemView.getContext()), adRequest, new HourYiJiAdListener(this));
        }
    }
}
