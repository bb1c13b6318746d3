/*
 * Checks FestivalRules' movable festivals: each getter returns the festival for a date that
 * matches its rule and null for the same weekday a week earlier. The dates fix the rules: Mother's
 * Day is the second Sunday of May, Father's Day the third Sunday of June, and Thanksgiving the
 * fourth Thursday of November. They are checked again with a Monday-first locale, and Thanksgiving
 * must give null before 1941.
 */
package festival.calendar;

import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class FestivalRulesTest {

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Callers pass 1-based months, and subtracting 1 fits Calendar's 0-based months; the time
        // of day keeps its current value.
        calendar.set(year, month - 1, day);
        return calendar;
    }

    @Test
    public void movableFestivalsOfAYear() {
        assertEquals("母亲节", FestivalRules.getMotherDay(day(2024, 5, 12)).getName());
        // 5 May 2024 is May's first Sunday, one week before Mother's Day.
        assertNull(FestivalRules.getMotherDay(day(2024, 5, 5)));
        assertEquals("父亲节", FestivalRules.getFatherDay(day(2024, 6, 16)).getName());
        assertNull(FestivalRules.getFatherDay(day(2024, 6, 9)));
        assertEquals("感恩节", FestivalRules.getThanksgivingDay(day(2024, 11, 28)).getName());
        // 27 November 2025 shows that the day moves with the year: it is the fourth Thursday, as
        // 28 November is in 2024.
        assertEquals("感恩节", FestivalRules.getThanksgivingDay(day(2025, 11, 27)).getName());
        assertNull(FestivalRules.getThanksgivingDay(day(2024, 11, 21)));
    }

    @Test
    public void movableFestivalsOnACalendarWhoseWeekStartsOnMonday() {
        Locale locale = Locale.getDefault();
        // Calendar.getInstance now starts weeks on Monday, which would shift rules that count
        // weeks of the month rather than weekdays; the finally block restores the locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("母亲节", FestivalRules.getMotherDay(day(2024, 5, 12)).getName());
            assertEquals("父亲节", FestivalRules.getFatherDay(day(2024, 6, 16)).getName());
            assertEquals("感恩节", FestivalRules.getThanksgivingDay(day(2024, 11, 28)).getName());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void noThanksgivingBefore1941() {
        // 28 November 1940 is a Thursday and the fourth of its month, yet the rule gives null
        // because the year comes before 1941.
        assertNull(FestivalRules.getThanksgivingDay(day(1940, 11, 28)));
    }
}
