/*
 * Turns a java.util.Calendar day into the app's calendar models with lunar-java.
 * Solar.fromCalendar gives the Solar, getLunar gives its Lunar, and every field is copied or
 * joined from their getters, so nothing is stored or fetched. getAllCalendar fills the lunar date,
 * 宜/忌, festivals, solar term and the day's almanac, the last through getAlmanac. getAlmanacHours
 * and getModern each convert the day again, for the twelve hours and for the categorised almanac;
 * getModern's entries are built by the two items helpers. currentHourPosition marks the 时辰 the
 * clock is in now on every hour entry.
 */
package com.calendar.core.model.source;

import com.lanberia.library_weather.wnl.core.db.mdoel.DBDivineModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.DBFestivalModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.DBHourYiJiModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.DBTabooModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiAlmanacHourModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiAlmanacModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiLunarDateModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiModernModel;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * A day's calendar data, computed by lunar-java: the lunar date, 宜 and 忌, the solar term and
 * the festivals that are neither the main lunar nor the main solar ones (those are
 * CalendarUtils'), and the almanac of the day and of its twelve hours.
 */
public class CalendarDataSource {

    /**
     * Holds no state, so the one instance can be shared by any caller.
     */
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
        // The month and day names joined with 月, so month 正 and day 初一 give 正月初一.
        lunarDate.setLunarDate(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        lunarDate.setWeek("星期" + solar.getWeekInChinese());
        // WEEK_OF_YEAR follows the Calendar's own first day of week and minimal days, so the
        // number can differ between locales for the same date.
        lunarDate.setWeekIndex(calendar.get(Calendar.WEEK_OF_YEAR));
        // Adds 座 to lunar-java's sign name, giving for example 白羊座.
        lunarDate.setConstellation(solar.getXingZuo() + "座");
        DBTabooModel taboo = new DBTabooModel();
        // 宜 and 忌 are each stored as one space-separated string.
        taboo.setAppropriate(String.join(" ", lunar.getDayYi()));
        taboo.setTaboo(String.join(" ", lunar.getDayJi()));
        List<DBFestivalModel> festivals = new ArrayList<>();
        // Solar festivals come first, then lunar ones, each with only its name set; the copy keeps
        // addAll off the list solar returned.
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
        model.setAlmanac(getAlmanac(lunar));
        return model;
    }

    private ApiAlmanacModel getAlmanac(Lunar lunar) {
        ApiAlmanacModel almanac = new ApiAlmanacModel();
        almanac.setWuXing(lunar.getDayNaYin());
        // One string: 冲 with the day's clash, then a space and 煞 with the day's sha.
        almanac.setChongSha("冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha());
        almanac.setXiShen(lunar.getDayPositionXiDesc());
        almanac.setFuShen(lunar.getDayPositionFuDesc());
        almanac.setCaiShen(lunar.getDayPositionCaiDesc());
        almanac.setYangGui(lunar.getDayPositionYangGuiDesc());
        almanac.setYinGui(lunar.getDayPositionYinGuiDesc());
        almanac.setPengZu(lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
        almanac.setJc12Shen(lunar.getZhiXing() + "日");
        // The duty god, with its type in full-width brackets.
        almanac.setZhiShen(lunar.getDayTianShen() + "（" + lunar.getDayTianShenType() + "）");
        almanac.setTaiShen(lunar.getDayPositionTai());
        // The mansion's three names from getXiu, getZheng and getAnimal run together, then its
        // luck in full-width brackets.
        almanac.setXingXiu(lunar.getXiu() + lunar.getZheng() + lunar.getAnimal() + "（" + lunar.getXiuLuck() + "）");
        DBDivineModel divine = new DBDivineModel();
        // The divine entry is keyed by the day's GanZhi; its 吉神 and 凶煞 lists are joined with
        // spaces.
        divine.setKey(lunar.getDayInGanZhi());
        divine.setJsyq(String.join(" ", lunar.getDayJiShen()));
        divine.setXsyj(String.join(" ", lunar.getDayXiongSha()));
        almanac.setDivine(divine);
        return almanac;
    }

    /**
     * The day's twelve hours (时辰), 子 first. lunar-java takes a while for them (a lunar date
     * each), so they are apart from getAllCalendar.
     */
    public List<ApiAlmanacHourModel> getAlmanacHours(Calendar calendar) {
        List<ApiAlmanacHourModel> hours = new ArrayList<>();
        // subList(0, 12) needs at least twelve times from getTimes and throws otherwise; any after
        // the twelfth are dropped.
        for (LunarTime time : Solar.fromCalendar(calendar).getLunar().getTimes().subList(0, 12)) {
            ApiAlmanacHourModel hour = new ApiAlmanacHourModel();
            hour.setHour(time.getGanZhi() + "时");
            hour.setStartTime(time.getMinHm());
            hour.setEndTime(time.getMaxHm());
            hour.setJiXiong(time.getTianShenLuck());
            hour.setChongSha("冲" + time.getChongDesc() + " 煞" + time.getSha());
            hour.setXiShen(time.getPositionXiDesc());
            hour.setFuShen(time.getPositionFuDesc());
            hour.setCaiShen(time.getPositionCaiDesc());
            DBHourYiJiModel yiJi = new DBHourYiJiModel();
            yiJi.setYi(String.join(" ", time.getYi()));
            yiJi.setJi(String.join(" ", time.getJi()));
            hour.setDbHourYiJiModel(yiJi);
            // Every entry gets the same value, taken from the current clock rather than from the
            // day asked for.
            hour.setCurrentHourPosition(currentHourPosition());
            hours.add(hour);
        }
        return hours;
    }

    /**
     * The day's almanac by category, each entry a name with its description where lunar-java
     * has one: 宜, 忌, 值神, 吉神, 建除, 星宿, 冲煞, 凶神, 彭祖, 五行, 胎神.
     */
    public ApiModernModel getModern(Calendar calendar) {
        // Converts the day again; nothing is shared with getAllCalendar.
        Lunar lunar = Solar.fromCalendar(calendar).getLunar();
        ApiModernModel modern = new ApiModernModel();
        modern.setYi(items(lunar.getDayYi()));
        modern.setJi(items(lunar.getDayJi()));
        // One entry: the duty god, described by its type and its luck separated by a space.
        modern.setZhiShen(items(lunar.getDayTianShen(), lunar.getDayTianShenType() + " " + lunar.getDayTianShenLuck()));
        modern.setJiShen(items(lunar.getDayJiShen()));
        modern.setJianChu(items(lunar.getZhiXing() + "日", null));
        modern.setXingXiu(items(lunar.getXiu() + lunar.getZheng() + lunar.getAnimal(), lunar.getXiuSong()));
        // The clash is the name and 煞 the description of a single entry, whereas getAlmanac joins
        // them into one string.
        modern.setChongSha(items("冲" + lunar.getDayChongDesc(), "煞" + lunar.getDaySha()));
        modern.setXiongShen(items(lunar.getDayXiongSha()));
        // 彭祖 gives two entries, the stem line and the branch line, with no description.
        modern.setPengZu(items(Arrays.asList(lunar.getPengZuGan(), lunar.getPengZuZhi())));
        modern.setWuXing(items(lunar.getDayNaYin(), null));
        modern.setTaiShen(items(lunar.getDayPositionTai(), null));
        return modern;
    }

    /**
     * Builds the one-entry list through items(List) and sets the description on its only entry, so
     * get(0) cannot fail.
     */
    private static List<ApiModernModel.AlmanacItem> items(String name, String description) {
        List<ApiModernModel.AlmanacItem> items = items(Collections.singletonList(name));
        items.get(0).description = description;
        return items;
    }

    /**
     * One entry per name, in order, with the description left unset; an empty list gives an empty
     * result.
     */
    private static List<ApiModernModel.AlmanacItem> items(List<String> names) {
        List<ApiModernModel.AlmanacItem> items = new ArrayList<>();
        for (String name : names) {
            ApiModernModel.AlmanacItem item = new ApiModernModel.AlmanacItem();
            item.name = name;
            items.add(item);
        }
        return items;
    }

    /**
     * The hour (时辰) that the clock is in now: 0 for 子 (23:00 to 00:59) to 11 for 亥.
     */
    private static int currentHourPosition() {
        // Each 时辰 spans two clock hours starting at an odd hour, so adding 1 before halving lines
        // them up. For 23:xx, 24/2 = 12 and % 12 wraps it to 0 (子). For 0:xx, 1/2 = 0 (子). For
        // 1:xx the result is 1 (丑), and for 12:xx it is 13/2 = 6 (午).
        return (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12;
    }
}
