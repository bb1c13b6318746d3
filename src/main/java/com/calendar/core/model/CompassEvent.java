package com.calendar.core.model;

import java.util.Calendar;

/**
 * A day of the calendar (month 0 to 11, as java.util.Calendar has it): the date that the
 * calendar screens share and hand on.
 */
public class CompassEvent {

    private int year;
    private int month;
    private int day;

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * The day at midnight.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
