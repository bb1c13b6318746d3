/*
 * Shows the current constellation in a calendar row. The description, friend, lucky number, lucky
 * colour and star rating come from the item's constellation list, matched by name against the info
 * ConstellationHelper returns for the current constellation. Binding fills these views first, then
 * requests a text ad into its own container with a density-scaled width and height, then attaches
 * an image click listener. The name chosen during the update is kept in constellationName. A row
 * click later passes that name to ConstellationTabActivity as the "arg_tag" extra, so onClick
 * depends on an earlier update having run.
 */
package com.lanberia.library_weather.wnl.module.calendar.adapter.viewholder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.bootstrap.BaseApplication;

import com.lanberia.library_weather.R;
import com.lanberia.library_weather.wnl.module.calendar.adapter.CalendarTabAdapter;
import com.lanberia.library_weather.wnl.module.calendar.bean.CalendarTabBean;
import com.lanberia.library_weather.wnl.module.calendar.weight.ConstellationStarView;
import com.lanberia.library_weather.wnl.module.constellation.ConstellationTabActivity;

import app.util.base.tools.ProcessUtils;
import app.lib.ad.core.AdController;
import app.lib.ad.core.AdRequest;
import app.lib.weather.almanac.module.calendar.adapter.model.CalendarItem;
import app.lib.weather.almanac.module.calendar.adapter.listener.ConstellationAdListener;
import app.lib.weather.almanac.module.calendar.adapter.listener.ConstellationImageClickListener;
import app.lib.weather.almanac.module.calendar.constellation.ConstellationInfo;
import app.lib.weather.almanac.module.helper.ConstellationHelper;

import java.util.List;

/**
 * 星座
 *
 */
public class CalendarConstellationViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    public TextView descView;
    public ConstellationStarView starView;
    public FrameLayout textAdContainer;
    public ImageView constellationImage;
    public TextView friendView;
    public TextView luckNumberView;
    public TextView luckColorView;

    public AdController adLoader;
    /**
     * Set by updateInfo and read by onClick; stays null until an update sees a non-empty
     * constellation list, and keeps its previous value when a later update returns early.
     */
    public String constellationName;

    public CalendarConstellationViewHolder(@NonNull View itemView) {
        super(itemView);
        descView = itemView.findViewById(R.id.tv_desc);
        starView = itemView.findViewById(R.id.star_view);
        textAdContainer = itemView.findViewById(R.id.frame_text_ad_container);
        constellationImage = itemView.findViewById(R.id.img_constellation);
        friendView = itemView.findViewById(R.id.tv_friend);
        luckNumberView = itemView.findViewById(R.id.tv_number);
        luckColorView = itemView.findViewById(R.id.tv_color);
    }

    /**
     * Static entry that only refreshes the displayed info, without the ad request or image click
     * listener that bindData adds.
     */
    public static void bindHolder(CalendarConstellationViewHolder holder, CalendarItem item) {
        holder.updateInfo(item);
    }

    @Override
    public void bind(Object item, int position) {
        bindData((CalendarItem) item);
    }

    @Override
    public void onClick(Object item, int position) {
        CalendarItem calendarItem = (CalendarItem) item;
        Context context = itemView.getContext();
        String tag = constellationName;
        if (context != null) {
            Intent intent = new Intent(context, ConstellationTabActivity.class);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("arg_tag", tag);
            context.startActivity(intent);
        }
    }

    /**
     * 绑定数据
     */
    public void bindData(CalendarItem item) {
        updateInfo(item);

        // One controller per holder, created on the first bind and reused on later binds.
        if (adLoader == null) {
            adLoader = new AdController();
        }

        float width;
        float height;

        if (itemView != null) {
            AdRequest request = new AdRequest();
            request.container = textAdContainer;

            // 取不到屏幕密度时按 3 倍计算
            boolean widthResolved = false;
            width = (float) 0;
            Application application = BaseApplication.instance;
            if (application != null) {
                Resources resources = application.getResources();

                if (resources != null) {
                    width = resources.getDisplayMetrics().density;
                    // Width is 180 scaled by density plus 0.5 for rounding: density 2 gives 360.5,
                    // and a zero density falls back to 3 * 180 + 0.5 = 540.5.
                    width = width == 0 ? 3 * 180f + 0.5f : width * 180f + 0.5f;
                    widthResolved = true;
                }
            }

            // With no Application or Resources the same 540.5 fallback is used.
            request.width = !widthResolved ? 3 * 180f + 0.5f : width;

            boolean heightResolved = false;
            Application context = BaseApplication.instance;
            height = (float) 0;

            if (context != null) {
                Resources resources = context.getResources();

                if (resources != null) {
                    height = resources.getDisplayMetrics().density;
                    // Height follows the same rule with 30: density 2 gives 60.5, and zero density
                    // falls back to 90.5.
                    height = height == 0 ? 3 * 30f + 0.5f : height * 30f + 0.5f;
                    heightResolved = true;
                }
            }

            // 90.5 is the same value as 3 * 30 + 0.5, so a missing Application or Resources
            // matches the zero-density case.
            request.height = !heightResolved ? 90.5f : height;

            request.templateId = "";
            // Precondition: the item view's context must be a FragmentActivity, because it is cast
            // here without a check.
            adLoader.loadTextAd((FragmentActivity) itemView.getContext(), request, new ConstellationAdListener(this));
        }

        // 点击图片
        constellationImage.setOnClickListener(new ConstellationImageClickListener(this, item));
    }

    // 更新星座信息
    public final void updateInfo(CalendarItem calendarItem) {
        // A null item leaves every view unchanged.
        if (calendarItem != null) {
            List<CalendarTabBean.Constellation> constellationList = calendarItem.constellations;
            // An empty list returns before the name or icon is touched, so the previous
            // constellation stays on screen.
            if (ProcessUtils.isEmpty(constellationList)) {
                return;
            }

            // The constellation shown is chosen by ConstellationHelper, not by the item; the item
            // supplies only the texts and star rating.
            constellationName = ConstellationHelper.INSTANCE.getCurrentConstellation();
            constellationImage.setImageResource(ProcessUtils.getConstellationIcon(constellationName));

            // If no info is found, the icon is already updated but the texts and stars keep their
            // old values.
            ConstellationInfo info = ConstellationHelper.INSTANCE.getConstellationInfo(constellationName);
            if (info != null) {
                for (CalendarTabBean.Constellation constellation : constellationList) {
                    if (constellation == null) {
                        continue;
                    }

                    // Null entries are skipped, and only the first entry whose name equals
                    // info.name fills the views; if none matches, the texts and stars keep their
                    // previous values.
                    if (TextUtils.equals(info.name, constellation.getName())) {
                        setTextOrDefault(descView, constellation.getDesc(), "");
                        setTextOrDefault(friendView, constellation.getFriend(), "");
                        setTextOrDefault(luckNumberView, constellation.getLuckNumber(), "");
                        setTextOrDefault(luckColorView, constellation.getLuckColor(), "");

                        starView.setStar(constellation.getStar(), null);
                        break;
                    }
                }
            }
        }
    }
}
