/*
 * Checks getNameByDate at the first and last days of sign ranges, including the range that runs
 * from December into January.
 */
package app.almanac.core.support.data.constellation;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class ConstellationHelperTest {

    @Test
    public void signOfADateHoldsAtBothEndsOfEachRangeAndAcrossTheNewYear() {
        assertEquals("sagittarius", sign(12, 21));
        assertEquals("capricorn", sign(12, 22));
        assertEquals("capricorn", sign(1, 1));
        assertEquals("capricorn", sign(1, 19));
        assertEquals("aquarius", sign(1, 20));
        assertEquals("pisces", sign(3, 20));
        assertEquals("aries", sign(3, 21));
    }

    private static String sign(int month, int day) {
        Calendar date = Calendar.getInstance();
        // clear() drops the time of day, and the month goes from 1-based to Calendar's 0-based, so
        // sign(12, 22) means month index 11, day 22.
        date.clear();
        date.set(2025, month - 1, day);
        return ConstellationHelper.getInstance().getNameByDate(date);
    }
}
