/*
 * Binds the almanac row of the calendar tab for the date selected in CalendarManager. It fills the
 * suitable and avoid lists, a line of clickable festival names, the lunar date and a detail line.
 * It then shows cached operation ads in a four-column grid and loads a banner ad. All date data
 * comes from one CalendarDataSource lookup per bind; when there is no selected date or no model,
 * those views keep what they last showed. Tapping the info block routes to the almanac page and
 * posts the selected date on the EventBus.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.dorromex.http.AdBean;
import com.lanberia.library_weather.wnl.core.db.mdoel.DBFestivalModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.DBTabooModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiLunarDateModel;
import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.fennovel.kmwnl.module.calendar.adapter.LunarAdAdapter;

import lib.adsdk.core.ad.AdConfig;
import lib.adsdk.core.cache.OperationAdCache;
import com.base.ads.loader.AdLoader;
import com.app.base.common.EventBus;
import com.blankj.utilcode.util.ColorUtils;
import com.calendar.core.data.state.CalendarManager;
import com.calendar.core.data.state.tab.item.CalendarTabItem;
import com.calendar.core.model.CompassEvent;
import com.calendar.core.model.source.CalendarDataSource;
import com.calendar.core.util.CalendarUtils;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

public class CalendarLunarViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    public TextView lunarDateView;
    public TextView lunarDetailView;
    public TextView yiView;
    public TextView jiView;
    public TextView festivalView;
    public ImageView festivalImage;
    public RelativeLayout festivalLayout;
    public LinearLayout lunarInfoLayout;
    public LinearLayout lunarAdLayout;
    public RecyclerView lunarAdRecycler;
    public LunarAdAdapter lunarAdAdapter;
    public FrameLayout lunarAdContainer;
    public AdLoader lunarAdLoader;

    public CalendarLunarViewHolder(@NonNull View itemView) {
        super(itemView);
        lunarInfoLayout = itemView.findViewById(R.id.linear_lunar_info);
        lunarAdLayout = itemView.findViewById(R.id.linear_lunar_ad);
        lunarAdRecycler = itemView.findViewById(R.id.recycler_lunar_ad);
        lunarDateView = itemView.findViewById(R.id.tv_lunar_date);
        lunarDetailView = itemView.findViewById(R.id.tv_lunar_detail);
        yiView = itemView.findViewById(R.id.tv_yi);
        jiView = itemView.findViewById(R.id.tv_ji);
        festivalLayout = itemView.findViewById(R.id.rel_festival);
        festivalView = itemView.findViewById(R.id.tv_festival);
        lunarAdContainer = itemView.findViewById(R.id.frame_lunar_ad);
        festivalImage = itemView.findViewById(R.id.img_festival);
        // The loader and the grid adapter are created once here, so each bind only reloads
        // content.
        lunarAdLoader = new AdLoader();
        lunarAdRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        lunarAdAdapter = new LunarAdAdapter();
        lunarAdRecycler.setAdapter(lunarAdAdapter);
        // Turning off focus keeps the nested grid from taking focus inside the parent list.
        lunarAdRecycler.setFocusable(false);
        lunarAdRecycler.setFocusableInTouchMode(false);
    }

    /**
     * 构建节日信息
     *
     * @param text 节日文本
     */
    public final SpannableStringBuilder buildFestivalText(String text) {
        // Spans are laid over the full text, one per space-separated word. Example: 秋分 丰收节
        // followed by a space splits into two words, giving spans 0–2 and 3–6; split drops the
        // trailing empty piece.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        String[] strings = text.split(" ");
        if (strings == null || strings.length <= 0) return builder;
        for (String word : strings) {
            // The span starts at the first occurrence of the word in the text.
            int start = text.indexOf(word);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Each span opens the web page with its own word as the name parameter.
                    ARouter.getInstance().build("/base/h5").withString("url", "http://www.festival.example/index/h5/festival.html?name=" + word).navigation();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The span is drawn in the app font color without an underline.
                    ds.setColor(ColorUtils.getColor(R.color.font_app_2));
                    ds.setUnderlineText(false);
                }
            }, start, start + word.length(), 0);
        }
        return builder;
    }

    @Override
    public void bindData(CalendarTabItem item, int position) {
        // A fresh listener is set on each bind. It navigates first, then posts the selected date
        // read at click time, not at bind time.
        lunarInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到农历页面
                ARouter.getInstance().build("/wnl/almanac").navigation();
                EventBus.getInstance().post(CalendarManager.getInstance().getSelectedDate());
            }
        });
        CompassEvent compassEvent = CalendarManager.getInstance().getSelectedDate();
        if (compassEvent != null) {
            ApiAllCalendarModel model = CalendarDataSource.getInstance().getAllCalendar(compassEvent.getCalendar());
            if (model != null) {
                DBTabooModel taboo = model.getTaboo();
                if (taboo != null) {
                    // 无 is passed as the fallback text for both lists.
                    setTextOrDefault(yiView, taboo.getAppropriate(), "无");
                    setTextOrDefault(jiView, taboo.getTaboo(), "无");
                }
                List<DBFestivalModel> festivalModels = model.getFestivalList();
                String solarTerm = CalendarUtils.getSolarTerm(compassEvent.getCalendar());
                String lunarFestival = CalendarUtils.getLunarFestival(compassEvent.getCalendar());
                String gregorianFestival = CalendarUtils.getGregorianFestival(compassEvent.getCalendar());
                // Festival names are joined in a fixed order: solar term, the 丰收节 tag added on 秋分,
                // database festivals, lunar festival, then Gregorian festival. Each is followed by
                // one space, which is the separator buildFestivalText splits on.
                StringBuilder festivalBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(solarTerm)) {
                    festivalBuilder.append(solarTerm);
                    festivalBuilder.append(" ");
                    if (TextUtils.equals(solarTerm, "秋分")) {
                        festivalBuilder.append("丰收节");
                        festivalBuilder.append(" ");
                    }
                }
                if (!CollectionUtils.isEmpty(festivalModels)) {
                    for (DBFestivalModel festival : festivalModels) {
                        festivalBuilder.append(festival.getName());
                        festivalBuilder.append(" ");
                    }
                }

                if (!TextUtils.isEmpty(lunarFestival)) {
                    festivalBuilder.append(lunarFestival);
                    festivalBuilder.append(" ");
                }
                if (!TextUtils.isEmpty(gregorianFestival)) {
                    festivalBuilder.append(gregorianFestival);
                    festivalBuilder.append(" ");
                }

                // Any name leaves at least a trailing space, so the row is hidden only when every
                // source is empty.
                if (TextUtils.isEmpty(festivalBuilder.toString())) {
                    festivalLayout.setVisibility(View.GONE);
                } else {
                    festivalLayout.setVisibility(View.VISIBLE);
                    // LinkMovementMethod is needed for the ClickableSpans to receive taps.
                    festivalView.setMovementMethod(LinkMovementMethod.getInstance());
                    festivalView.setText(buildFestivalText(festivalBuilder.toString()));
                }

                ApiLunarDateModel lunarDate = model.getLunar();
                if (lunarDate != null) {
                    setTextOrDefault(lunarDateView, lunarDate.getLunarDate(), "");
                    // Detail line example: week W, week index 12, year Y, zodiac Z, month M and
                    // day D build W 第12周 Y年[Z] M月 D日. A week index of 0, an empty week, or any
                    // null part is left out together with its suffix.
                    StringBuilder lunarBuilder = new StringBuilder();
                    if (!TextUtils.isEmpty(lunarDate.getWeek())) {
                        lunarBuilder.append(lunarDate.getWeek());
                        lunarBuilder.append(" ");
                    }
                    if (lunarDate.getWeekIndex() != 0) {
                        lunarBuilder.append("第");
                        lunarBuilder.append(lunarDate.getWeekIndex());
                        lunarBuilder.append("周");
                        lunarBuilder.append(" ");
                    }
                    if (lunarDate.getLunarYear() != null) {
                        lunarBuilder.append(lunarDate.getLunarYear());
                        lunarBuilder.append("年");
                    }
                    if (lunarDate.getZodiac() != null) {
                        lunarBuilder.append("[");
                        lunarBuilder.append(lunarDate.getZodiac());
                        lunarBuilder.append("]");
                        lunarBuilder.append(" ");
                    }
                    if (lunarDate.getLunarMonth() != null) {
                        lunarBuilder.append(lunarDate.getLunarMonth());
                        lunarBuilder.append("月 ");
                    }
                    if (lunarDate.getLunarDay() != null) {
                        lunarBuilder.append(lunarDate.getLunarDay());
                        lunarBuilder.append("日");
                    }
                    setTextOrDefault(lunarDetailView, lunarBuilder.toString(), "");
                }
            }
        }

        if (lunarAdAdapter != null) {
            // Operation ads come from a cache by key. An empty or missing list hides the whole ad
            // block instead of showing an empty grid.
            List<AdBean.OperationData> adList = OperationAdCache.getInstance().getOperations("1001operation3G");
            if (!CollectionUtils.isEmpty(adList)) {
                lunarAdLayout.setVisibility(View.VISIBLE);
                lunarAdAdapter.setData(adList);
            } else {
                lunarAdLayout.setVisibility(View.GONE);
            }
        }

        if (lunarAdLoader != null) {
            // The banner ad is reloaded on every bind into the lunar ad frame, with auto-fit on
            // and a 100 by 50 size. The context is cast to Activity.
            AdConfig.Builder builder = new AdConfig.Builder();
            builder.setAdKey("");
            builder.setContainer(lunarAdContainer);
            builder.setAutoFit(true);
            builder.setWidth(100);
            builder.setHeight(50);
            AdConfig adConfig = builder.build();
            lunarAdLoader.load((Activity) itemView.getContext(), null, adConfig);
        }
    }
}
