/*
 * Renders a paged month calendar for the forty-day forecast, plus a detail card for a tapped day.
 * bindData takes the bean's weather list, and buildCalendar cuts it into week-aligned pages of
 * cells and hands them to the page adapter. The pager's page listener then calls updateHeader to
 * show the month of the page in view. The shared items list holds the first real day of each page,
 * in page order, so a page index maps straight to the day used for the header. A tap reaches
 * bindItem through the adapter's listener, and the close button hides the card and clears the
 * selection.
 */
package com.dorromex.weather.module.forty.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.forty.FortyCalendarFragment;
import com.dorromex.weather.module.forty.adapter.FortyCalendarPageAdapter;
import com.dorromex.weather.module.forty.adapter.FortyTabAdapter;
import com.dorromex.weather.module.forty.bean.FortyBean;
import com.dorromex.weather.weight.ViewPagerDotIndicator;

import app.core.weather.resource.WeatherIconMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 四十日天气-月日历
 */
public class FortyCalendarViewHolder extends BaseViewHolder<FortyTabAdapter.TabItem> {
    /**
     * Supplies the FragmentManager for the page adapter. When it is null, setupPager does nothing,
     * pageAdapter stays null, and buildCalendar then skips handing pages over.
     */
    public FragmentManagerProvider managerProvider;
    public TextView monthText;//月份文字
    public TextView yearText;//年份文字
    public ViewPager viewPager;//日历
    public ViewPagerDotIndicator dotIndicator;
    public CardView calendarCard;//天气情况
    public ImageView weatherIcon;//天气图标
    public TextView temperatureText;//气温区间
    public TextView weatherText;//天气信息
    public TextView lunarText;//阴历月份
    public ImageView closeButton;
    public FortyCalendarPageAdapter pageAdapter;
    /**
     * One entry per calendar page: the first real day of that page. bindData clears it before
     * rebuilding, so entries never pile up across binds.
     */
    public List<FortyBean.FortyItem> items = new ArrayList<>();

    public interface FragmentManagerProvider {
        FragmentManager getFragmentManager();
    }

    public FortyCalendarViewHolder(@NonNull View itemView, FragmentManagerProvider fm) {
        super(itemView);
        this.managerProvider = fm;
        monthText = itemView.findViewById(R.id.tv_calendar_month);
        yearText = itemView.findViewById(R.id.tv_calendar_year);
        viewPager = itemView.findViewById(R.id.view_pager_forty);
        dotIndicator = itemView.findViewById(R.id.dot_indicator);
        calendarCard = itemView.findViewById(R.id.card_calendar);
        weatherIcon = itemView.findViewById(R.id.img_item_weather_icon);
        temperatureText = itemView.findViewById(R.id.tv_item_temp);
        weatherText = itemView.findViewById(R.id.tv_item_weather_text);
        lunarText = itemView.findViewById(R.id.tv_item_lunar);
        closeButton = itemView.findViewById(R.id.img_item_close);
        setupPager();
    }

    /**
     * Runs from the constructor after managerProvider is set and every view is found, so viewPager
     * and dotIndicator are available here.
     */
    public final void setupPager() {
        if (managerProvider != null) {
            FragmentManager fm = managerProvider.getFragmentManager();
            pageAdapter = new FortyCalendarPageAdapter(fm);
            viewPager.setAdapter(pageAdapter);
            dotIndicator.setupWithViewPager(viewPager);
            //设置控制月份变化
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the month and year header in step with the page the user swipes to.
                    updateHeader(position);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    public void updateHeader(int position) {
        // The size check makes this a no-op when there is no first day recorded for the page, as
        // happens after a bind with no bean.
        if (items != null && items.size() > position) {
            FortyBean.FortyItem fortyItem = items.get(position);
            try {
                Date date = new Date(fortyItem.getTimestamp());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.MONTH is zero-based, so a month index of 2 shows as "3".
                int month = calendar.get(Calendar.MONTH) + 1;
                int year = calendar.get(Calendar.YEAR);
                if (monthText != null) {
                    monthText.setText(String.valueOf(month));
                }
                if (yearText != null) {
                    // The year text carries the 月 suffix for the month number shown beside it, so
                    // the two views read as month, 月, year, 年.
                    yearText.setText("月" + year + "年");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void bindData(FortyTabAdapter.TabItem tabItem, int position) {
        if (tabItem != null) {
            FortyBean fortyBean = tabItem.getBean();
            if (fortyBean != null) {
                List<FortyBean.FortyItem> weatherList = fortyBean.getWeatherList();
                items.clear();
                // A fresh page list is passed on each bind; buildCalendar appends pages to it and
                // refills items along the way.
                buildCalendar(new ArrayList<List<FortyBean.FortyItem>>(), weatherList);
            }
        }
        // Every bind resets the header and the pager to the first page, and hides the detail card
        // until a day is picked.
        updateHeader(0);
        viewPager.setCurrentItem(0);
        calendarCard.setVisibility(View.GONE);
        //设置关闭监听
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarCard.setVisibility(View.GONE);
                if (pageAdapter != null) {
                    // Passing null to the adapter clears the highlighted day along with hiding the
                    // card.
                    pageAdapter.updateSelected(null);
                }
            }
        });
    }

    //显示选中日期的天气详情
    public final void bindItem(FortyBean.FortyItem fortyItem) {
        if (calendarCard == null) {
            return;
        }
        if (fortyItem != null) {
            calendarCard.setVisibility(View.VISIBLE);
            int iconRes = WeatherIconMapper.getIconRes(fortyItem.getWeatherCode());
            weatherIcon.setImageResource(iconRes);
            int tempLow = fortyItem.getTempLow();
            int tempHigh = fortyItem.getTempHigh();
            // A low of 3 and a high of 12 give "3~12°".
            temperatureText.setText(tempLow + "~" + tempHigh + "°");
            weatherText.setText(fortyItem.getWeatherText());
            StringBuilder builder = new StringBuilder();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the
            // timestamp is formatted without building a Date.
            String date = simpleDateFormat.format(fortyItem.getTimestamp());
            // The label reads as the formatted date, three spaces, then the lunar month followed
            // by the lunar year.
            builder.append(date).append("   ");
            FortyBean.FortyItem.AlmanacInfo almanacInfo = fortyItem.getAlmanacInfo();
            if (almanacInfo != null) {
                builder.append(almanacInfo.getLunarMonth()).append(almanacInfo.getLunarYear());
            }
            lunarText.setText(builder);

        }

    }

    /**
     * 构造日历，每页28格
     */
    public void buildCalendar(List<List<FortyBean.FortyItem>> calendar, List<FortyBean.FortyItem> weatherList) {
        if (calendar == null) return;

        if (weatherList != null && weatherList.size() > 0) {
            try {
                FortyBean.FortyItem firstItem = weatherList.get(0);
                Date date = new Date(firstItem.getTimestamp());
                Calendar calendarInstance = Calendar.getInstance();
                calendarInstance.setTime(date);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. So weekDay minus 1 is the
                // count of blank cells needed before the first day to put it in its weekday
                // column.
                int weekDay = calendarInstance.get(Calendar.DAY_OF_WEEK);
                // The days fit on one page only when they plus the leading blanks stay within 28
                // cells. For 40 days starting on a Wednesday (weekDay 4), 40 + 4 = 44 is over 28,
                // so the list is split.
                if (weatherList.size() + weekDay > 28) {
                    //第一页的数据
                    List<FortyBean.FortyItem> pageItems = new ArrayList<>();
                    // This is the number of real days that fit on the first page after the blanks.
                    // In the Wednesday example it is 28 - 3 = 25, giving 3 blanks plus 25 days.
                    int nextDays = 28 - (weekDay - 1);
                    List<FortyBean.FortyItem> subList = weatherList.subList(0, nextDays);
                    pageItems.addAll(subList);
                    // Recorded before the blanks are inserted, so index 0 is still the first real
                    // day.
                    items.add(pageItems.get(0));
                    //向前添加布局填充的空天数
                    for (int i = 0; i < weekDay - 1; i++) {
                        FortyBean.FortyItem freeItem = new FortyBean.FortyItem(true);
                        // Placeholders step back one day each from the first day.
                        freeItem.setTimestamp(firstItem.getTimestamp() - (1 + i) * 24 * 3600 * 1000L);
                        // Each blank goes in at index 0, so each earlier-dated blank pushes the
                        // others right and the page ends up in date order.
                        pageItems.add(0, freeItem);
                    }
                    calendar.add(pageItems);

                    List<FortyBean.FortyItem> newSubList = new ArrayList<>();
                    // Copied into a new ArrayList so the trailing blanks added below go into this
                    // list rather than through a subList view into the caller's list. In the
                    // example it holds the remaining 15 days.
                    newSubList.addAll(weatherList.subList(nextDays, weatherList.size()));

                    if (newSubList.size() > 28) {
                        // More than 28 remaining days start another split, recomputing the weekday
                        // of the first remaining day.
                        buildCalendar(calendar, newSubList);
                    } else {
                        items.add(newSubList.get(0));
                        int newSubSize = newSubList.size();
                        //向后添加布局填充的空天数
                        FortyBean.FortyItem lastItem = newSubList.get(newSubList.size() - 1);
                        // Pads the last page to 28 cells with days after its last real day; in the
                        // example, 15 days get 13 blanks.
                        for (int i = 0; i < 28 - newSubSize; i++) {
                            FortyBean.FortyItem freeItem = new FortyBean.FortyItem(true);
                            freeItem.setTimestamp(lastItem.getTimestamp() + (1 + i) * 24 * 3600 * 1000L);
                            newSubList.add(freeItem);
                        }
                        calendar.add(newSubList);
                    }
                } else {
                    // A single page gets leading blanks only; no trailing cells are added on this
                    // path.
                    List<FortyBean.FortyItem> pageItems = new ArrayList<>();
                    pageItems.addAll(weatherList);
                    items.add(pageItems.get(0));
                    //向前添加布局填充的空天数
                    for (int i = 0; i < weekDay - 1; i++) {
                        FortyBean.FortyItem freeItem = new FortyBean.FortyItem(true);
                        freeItem.setTimestamp(firstItem.getTimestamp() - (1 + i) * 24 * 3600 * 1000L);
                        pageItems.add(0, freeItem);
                    }
                    calendar.add(pageItems);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (pageAdapter != null) {
            // The page listener shows the tapped day in the detail card and marks it as selected
            // in the adapter.
            pageAdapter.setItems(calendar, new FortyCalendarFragment.OnDateSelectListener() {
                @Override
                public void onItemSelected(FortyBean.FortyItem item) {
                    bindItem(item);
                    pageAdapter.updateSelected(item);
                }
            });
        }
        if (dotIndicator != null) {
            // Refreshed after the pages change, so the dots match the new page count.
            dotIndicator.refreshDots();
        }
    }
}
