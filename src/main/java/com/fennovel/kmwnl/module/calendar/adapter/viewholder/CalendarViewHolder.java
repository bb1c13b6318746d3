/*
 * Drives the month CalendarView row. It keeps the view and CalendarManager's selected date in step
 * in both directions, and marks days with holiday or working-day labels and, in one display mode,
 * weather codes. Picking a day writes it to CalendarManager and posts a CalendarChangeEvent;
 * change events from elsewhere scroll the view to the stored date. Each bind scrolls to the date,
 * clears all marks, sets the holiday marks, then adds the weather marks.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.haibin.calendarview.CalendarView;
import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.fennovel.kmwnl.module.calendar.bean.HolidaysBean;

import app.common.base.log.Logger;
import com.app.base.common.EventBus;
import com.blankj.utilcode.util.CollectionUtils;
import com.calendar.core.data.state.CalendarManager;
import lib.almanac.app.module.home.CalendarConfig;
import com.calendar.core.data.state.info.HolidayManager;
import com.calendar.core.data.state.tab.item.CalendarTabItem;
import com.calendar.core.event.CalendarChangeEvent;
import com.calendar.core.model.CompassEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    public CalendarView calendarView;

    public CalendarViewHolder(@NonNull View itemView) {
        super(itemView);
        calendarView = itemView.findViewById(R.id.calendarView);
        // The subscription is made per holder in the constructor. Events flagged as coming from
        // the calendar are skipped, so only changes from elsewhere scroll the view here.
        EventBus.getInstance().subscribe(this, CalendarChangeEvent.class, event -> {
            if (event != null && !event.isFromCalendar()) {
                CompassEvent compassEvent = CalendarManager.getInstance().getSelectedDate();
                if (compassEvent != null) {
                    // CompassEvent months are zero-based and CalendarView months are one-based,
                    // hence the +1: month 2 in CompassEvent is passed as 3.
                    calendarView.scrollToCalendar(compassEvent.getYear(), compassEvent.getMonth() + 1, compassEvent.getDay(), false, false);
                }
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                Logger.d("CalendarView", "onCalendarSelect");
                if (calendar != null) {
                    CompassEvent compassEvent = new CompassEvent();
                    // The reverse conversion subtracts 1, so CalendarView month 3 is stored as 2.
                    compassEvent.setDate(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
                    CalendarManager.getInstance().setSelectedDate(compassEvent);
                    EventBus.getInstance().post(new CalendarChangeEvent(1));
                }
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
                Logger.d("CalendarView", "onCalendarOutOfRange");
            }
        });
    }

    @Override
    public void bindData(CalendarTabItem item, int position) {
        CompassEvent compassEvent = CalendarManager.getInstance().getSelectedDate();
        if (compassEvent != null) {
            calendarView.scrollToCalendar(compassEvent.getYear(), compassEvent.getMonth() + 1, compassEvent.getDay(), false, false);
        }
        // Old marks are cleared so that days marked by a previous bind do not linger.
        calendarView.clearSchemeDate();
        HolidaysBean holidaysBean = HolidayManager.getInstance().getHolidays();
        if (holidaysBean != null) {
            List<HolidaysBean.Holidays> fruits = holidaysBean.getHolidays();
            if (!CollectionUtils.isEmpty(fruits)) {
                // Marks are keyed by the day's string form, so two holidays on one date keep only
                // the later one.
                Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                for (HolidaysBean.Holidays holiday : fruits) {
                    try {
                        // Dates must be in yyyy-MM-dd form. A date that fails to parse is skipped,
                        // and the rest still load.
                        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(holiday.getDate());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Status 1 gets the 休 label and status 2 the 班 label, each with its own
                        // color. Other statuses add no mark.
                        if (holiday.getStatus() == 1) {
                            com.haibin.calendarview.Calendar day = createDay(calendar, -12940259, "休", 0);
                            map.put(day.toString(), day);
                        } else if (holiday.getStatus() == 2) {
                            com.haibin.calendarview.Calendar day = createDay(calendar, -3855329, "班", 0);
                            map.put(day.toString(), day);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                // setSchemeDate replaces the marks, so it runs before the weather marks, which use
                // addSchemeDate to merge in.
                calendarView.setSchemeDate(map);
            }
        }
        if (CalendarConfig.getInstance().getMode() == 2) {
            //如果是展示15天天气
            List<CalendarTabBean.CalendarWeatherFifteen> datas = item.getWeatherFifteen();
            if (datas != null) {
                Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                for (CalendarTabBean.CalendarWeatherFifteen weatherFifteen : datas) {
                    try {
                        // Weather dates use slashes (yyyy/MM/dd), unlike holiday dates. Any
                        // failure on an entry skips only that entry.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                        Date date = format.parse(weatherFifteen.getYearDate());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // The weather code is carried as the scheme key, with 天气 as the text.
                        com.haibin.calendarview.Calendar day = createDay(calendar, 0xFFFFFF, "天气", weatherFifteen.getWeatherCode());
                        map.put(day.toString(), day);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                calendarView.addSchemeDate(map);
            }
        }
    }

    /**
     * 创建自定义Day
     *
     * @param calendar  时间
     * @param color     颜色
     * @param text      文本
     * @param schemeKey schemeKey
     */
    public final com.haibin.calendarview.Calendar createDay(Calendar calendar, int color, String text, int schemeKey) {
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(calendar.get(Calendar.YEAR));
        // java.util.Calendar months are zero-based, so the +1 gives the one-based month that
        // CalendarView expects.
        day.setMonth(calendar.get(Calendar.MONTH) + 1);
        day.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        day.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        day.setScheme(text);
        com.haibin.calendarview.Calendar.Scheme scheme = new com.haibin.calendarview.Calendar.Scheme();
        // The scheme key is stored as its decimal string, for example 0 for holiday days or the
        // weather code for weather days.
        scheme.setScheme(String.valueOf(schemeKey));
        day.addScheme(scheme);
        return day;
    }
}
