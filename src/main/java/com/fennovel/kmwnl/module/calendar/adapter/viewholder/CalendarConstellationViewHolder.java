/*
 * Binds the zodiac-sign card of a calendar tab: it picks a sign name, shows its image, name, date
 * range, description and star rating, and loads a small text ad below. The sign name comes from
 * the name saved in ConstellationHelper. When none is saved, it comes from the date currently
 * selected in CalendarManager, and it is then saved back so later binds reuse it. The change
 * button opens a picker whose callback re-runs the same update. Tapping the card routes to the
 * sign page with the last resolved name.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.fennovel.kmwnl.module.calendar.weight.ConstellationStarView;

import lib.adsdk.core.ad.AdConfig;
import com.base.ads.loader.TextAdLoader;
import app.core.base.AppContext;
import app.core.base.display.DisplayUtils;
import com.calendar.core.data.state.CalendarManager;
import app.almanac.core.support.data.constellation.ConstellationHelper;
import app.calendar.main.module.home.constellation.ConstellationInfo;
import com.calendar.core.data.state.info.ConstellationResources;
import com.calendar.core.data.state.picker.ConstellationPicker;
import com.calendar.core.data.state.tab.item.CalendarTabItem;
import com.calendar.core.model.CompassEvent;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

public class CalendarConstellationViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    /**
     * Holds the sign name from the latest updateConstellation. It stays null until an update gets
     * past the empty-list check, and onItemClick sends it as the tag.
     */
    public String constellationTag;
    public ImageView constellationImage;
    public TextView constellationName;
    public TextView constellationDate;
    public TextView descView;
    public ConstellationStarView starView;
    public TextView changeView;
    public FrameLayout textAdContainer;
    public TextAdLoader constellationAdLoader;

    public CalendarConstellationViewHolder(@NonNull View itemView) {
        super(itemView);
        constellationName = itemView.findViewById(R.id.tv_constellation_name);
        constellationDate = itemView.findViewById(R.id.tv_constellation_date);
        descView = itemView.findViewById(R.id.tv_desc);
        starView = itemView.findViewById(R.id.star_view);
        changeView = itemView.findViewById(R.id.tv_change);
        textAdContainer = itemView.findViewById(R.id.frame_text_ad_container);
        constellationImage = itemView.findViewById(R.id.img_constellation);
    }

    public final void loadAd() {
        // The text-ad loader is created once and reused across binds.
        if (constellationAdLoader == null) {
            constellationAdLoader = new TextAdLoader();
        }
        if (itemView == null) return;
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.setContainer(textAdContainer);
        // The size is fixed at 180 by 30 dp, converted to pixels with the application context.
        builder.setWidth(DisplayUtils.dpToPx(AppContext.get(), 180.F));
        builder.setHeight(DisplayUtils.dpToPx(AppContext.get(), 30.f));
        builder.setAdKey("");
        AdConfig adConfig = builder.build();
        // The cast requires the holder's context to be an Activity.
        constellationAdLoader.load((Activity) itemView.getContext(), adConfig);
    }

    @Override
    public void bindData(CalendarTabItem item, int position) {
        // Text is filled before the listener and the ad. A new listener is set on each bind so
        // that it captures the item now bound, not one from an earlier recycle.
        updateConstellation(item);
        changeView.setOnClickListener(new ChangeClickListener(this, item));
        loadAd();
    }

    @Override
    public void onItemClick(CalendarTabItem item, int position) {
        super.onItemClick(item, position);
        ARouter.getInstance().build("/wnl/constellation").withString("tag", constellationTag).navigation();
    }

    public static class ChangeClickListener implements View.OnClickListener {

        public final CalendarConstellationViewHolder holder;
        public final CalendarTabItem tabItem;

        public ChangeClickListener(CalendarConstellationViewHolder holder, CalendarTabItem tabItem) {
            this.holder = holder;
            this.tabItem = tabItem;
        }

        @Override
        public void onClick(View view) {
            // Opens the picker on the holder's Activity. The callback keeps a path back to this
            // listener's holder and item.
            new ConstellationPicker().show((Activity) holder.itemView.getContext(), new ChangeCallback(this));
        }

        public static class ChangeCallback implements ConstellationPicker.Callback {

            public final ChangeClickListener listener;

            public ChangeCallback(ChangeClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onSelected(String name1) {
                // The chosen name is not read here. The refresh re-reads whatever name
                // ConstellationHelper has saved, then redraws with the same item.
                refreshConstellation(listener.holder, listener.tabItem);
            }
        }
    }

    public static void refreshConstellation(CalendarConstellationViewHolder holder, CalendarTabItem item) {
        holder.updateConstellation(item);
    }

    public final void updateConstellation(CalendarTabItem item) {
        // Nothing changes for a null item or an empty sign list, so the views keep their previous
        // content.
        if (item == null) return;
        List<CalendarTabBean.Constellation> list = item.getConstellations();
        if (CollectionUtils.isEmpty(list)) return;
        constellationTag = ConstellationHelper.getInstance().getSavedName();
        if (TextUtils.isEmpty(constellationTag)) {
            CompassEvent compassEvent = CalendarManager.getInstance().getSelectedDate();
            if (compassEvent != null) {
                constellationTag = ConstellationHelper.getInstance().getNameByDate(compassEvent.getCalendar());
            }
        }
        // The name is saved even when it came from the date, which fixes the choice for later
        // binds. The selected date is only consulted while no name is saved.
        ConstellationHelper.getInstance().saveName(constellationTag);
        constellationImage.setImageResource(ConstellationResources.getImageRes(constellationTag));
        ConstellationInfo info = ConstellationHelper.getInstance().getInfo(constellationTag);
        // Without info for the name, only the image is updated.
        if (info == null) return;
        // Scans the item's signs for the one whose name equals the info name. The first match
        // fills the views and ends the loop; no match leaves the texts unchanged.
        for (CalendarTabBean.Constellation constellation : list) {
            if (constellation != null) {
                if (TextUtils.equals(info.getName(), constellation.getName())) {
                    setText(constellationName, info.getName());
                    // The date range joins start and end with a dash. Start A and end B give A-B,
                    // an empty start gives just B, and an empty end gives A-.
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(info.getStartDate())) {
                        builder.append(info.getStartDate());
                        builder.append("-");
                    }
                    if (!TextUtils.isEmpty(info.getEndDate())) {
                        builder.append(info.getEndDate());
                    }
                    setText(constellationDate, builder.toString());
                    setText(descView, constellation.getDesc());
                    starView.setStar(constellation.getStar());
                    break;
                }
            }
        }
    }
}
