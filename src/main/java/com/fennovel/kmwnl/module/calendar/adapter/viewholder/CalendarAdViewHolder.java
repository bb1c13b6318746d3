/*
 * Shows a template ad in a calendar tab row: each bind builds an ad config sized to the screen
 * width, then asks a loader to fill the row's ad container.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;

import lib.adsdk.core.ad.AdConfig;
import com.base.ads.loader.AdLoader;
import app.core.base.display.DisplayUtils;
import com.calendar.core.data.state.tab.item.CalendarTabItem;

public class CalendarAdViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    public FrameLayout adContainer;
    public AdLoader adLoader;

    public CalendarAdViewHolder(@NonNull View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.frame_ad_container);
    }

    @Override
    public void bindData(CalendarTabItem item, int position) {
        // The loader is created on the first bind and reused by later binds of this recycled
        // holder.
        if (adLoader == null) {
            adLoader = new AdLoader();
        }
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.setAdKey("1001templateCM");
        // The width is the screen width in dp minus 20. For example, a 1080 px screen at density 3
        // gives 360 − 20 = 340.
        builder.setWidth(DisplayUtils.pxToDp(itemView.getContext(), DisplayUtils.getScreenWidth(itemView.getContext())) - 20);
        builder.setContainer(adContainer);
        AdConfig adConfig = builder.build();
        // The context is cast to Activity, so the row must be inflated from an Activity context.
        adLoader.load((Activity) itemView.getContext(), null, adConfig);
    }
}
