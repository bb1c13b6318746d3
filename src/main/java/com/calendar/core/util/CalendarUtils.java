/*
 * Looks up a Calendar day's solar term and its lunar and Gregorian festivals through lunar-java,
 * and compares two days. Each lookup builds a new Solar from the calendar, so no state is kept
 * between calls.
 */
package com.calendar.core.util;

import com.nlf.calendar.Solar;

import java.util.Calendar;

/**
 * A day's solar term and festivals, as lunar-java gives them (several are joined by spaces).
 */
public class CalendarUtils {

    public static String getSolarTerm(Calendar calendar) {
        return Solar.fromCalendar(calendar).getLunar().getJieQi();
    }

    public static String getLunarFestival(Calendar calendar) {
        // Joins the festivals with single spaces, so an empty list gives an empty string.
        return String.join(" ", Solar.fromCalendar(calendar).getLunar().getFestivals());
    }

    public static String getGregorianFestival(Calendar calendar) {
        return String.join(" ", Solar.fromCalendar(calendar).getFestivals());
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        // Only the year and the day of the year are compared, so two times on the same day match.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
