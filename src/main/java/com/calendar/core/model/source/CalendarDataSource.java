package com.calendar.core.model.source;

import com.lanberia.library_weather.wnl.core.db.mdoel.DBFestivalModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.DBTabooModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiLunarDateModel;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A day's calendar data, computed by lunar-java: the lunar date, 宜 and 忌, the solar term and
 * the festivals that are neither the main lunar nor the main solar ones (those are
 * CalendarUtils').
 */
public class CalendarDataSource {

    private static final CalendarDataSource INSTANCE = new CalendarDataSource();

    public static CalendarDataSource getInstance() {
        return INSTANCE;
    }

    public ApiAllCalendarModel getAllCalendar(Calendar calendar) {
        Solar solar = Solar.fromCalendar(calendar);
        Lunar lunar = solar.getLunar();
        ApiLunarDateModel lunarDate = new ApiLunarDateModel();
        lunarDate.setLunarYear(lunar.getYearInGanZhi());
        lunarDate.setZodiac(lunar.getYearShengXiao());
        lunarDate.setLunarMonth(lunar.getMonthInChinese());
        lunarDate.setLunarDay(lunar.getDayInChinese());
        lunarDate.setLunarDate(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        lunarDate.setWeek("星期" + solar.getWeekInChinese());
        lunarDate.setWeekIndex(calendar.get(Calendar.WEEK_OF_YEAR));
        lunarDate.setConstellation(solar.getXingZuo() + "座");
        DBTabooModel taboo = new DBTabooModel();
        taboo.setAppropriate(String.join(" ", lunar.getDayYi()));
        taboo.setTaboo(String.join(" ", lunar.getDayJi()));
        List<DBFestivalModel> festivals = new ArrayList<>();
        List<String> names = new ArrayList<>(solar.getOtherFestivals());
        names.addAll(lunar.getOtherFestivals());
        for (String name : names) {
            DBFestivalModel festival = new DBFestivalModel();
            festival.setName(name);
            festivals.add(festival);
        }
        ApiAllCalendarModel model = new ApiAllCalendarModel();
        model.setLunar(lunarDate);
        model.setTaboo(taboo);
        model.setFestivalList(festivals);
        model.setSolarTerm(lunar.getJieQi());
        return model;
    }
}
