package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Replacement for the haibin CalendarView library's day (the library is not served): a day of
 * the month view (month 1 to 12) with its mark, a text in a colour, and the marks' schemes.
 * Only the members that the app calls.
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    List<Scheme> getSchemes() {
        return schemes;
    }

    /**
     * The day's key in the maps of marked days: yyyyMMdd.
     */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }

    /**
     * One mark of a day, with its key.
     */
    public static class Scheme {

        private String scheme;

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        String getScheme() {
            return scheme;
        }
    }
}
