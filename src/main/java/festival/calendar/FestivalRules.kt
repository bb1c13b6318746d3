/*
 * Matches a Calendar date against Mother's Day, Father's Day and Thanksgiving, returning a new
 * DTOFestival for that date or null. Each check builds a scratch Calendar on the target weekday
 * and compares it with the input through CalendarUtils.isSameDay.
 */
package festival.calendar

import com.lanberia.library_weather.wnl.core.dto.DTOFestivalDate
import com.calendar.core.util.CalendarUtils
import java.util.Calendar

/**
 * 节日规则
 */
object FestivalRules {

    /**
     * 母亲节：每年5月的第2个星期日
     */
    @JvmStatic
    fun getMotherDay(calendar: Calendar): DTOFestivalDate.DTOFestival? {
        return if (isNthWeekdayOfMonth(calendar, Calendar.MAY, 2)) {
            DTOFestivalDate.DTOFestival().also {
                // month + 1 turns Calendar's zero-based MONTH into 1–12, so May becomes 5.
                it.month = calendar[Calendar.MONTH] + 1//公历月份
                it.day = calendar[Calendar.DAY_OF_MONTH]//公历月,某天
                it.name = "母亲节"
                it.shortName = "母亲节"
                it.level = 2
                it.lunar = 0
            }
        } else null
    }

    /**
     * 父亲节：每年6月的第3个星期日
     */
    @JvmStatic
    fun getFatherDay(calendar: Calendar): DTOFestivalDate.DTOFestival? {
        return if (isNthWeekdayOfMonth(calendar, Calendar.JUNE, 3)) {
            DTOFestivalDate.DTOFestival().also {
                it.month = calendar[Calendar.MONTH] + 1//公历月份
                it.day = calendar[Calendar.DAY_OF_MONTH]//公历月,某天
                it.name = "父亲节"
                it.shortName = "父亲节"
                it.level = 2
                it.lunar = 0
            }
        } else null
    }


    /**
     * 感恩节：11月的第4个星期四，通常在11.22—11.28之间。
     */
    @JvmStatic
    fun getThanksgivingDay(calendar: Calendar): DTOFestivalDate.DTOFestival? {
        val year = calendar[Calendar.YEAR]
        // Only November dates from 1941 on are checked.
        val value = if (calendar[Calendar.MONTH] != Calendar.NOVEMBER || year < 1941) false
        else {
            val d = Calendar.getInstance()
            // A Sunday week start with one minimal day makes week 1 the week holding the 1st,
            // regardless of locale.
            d.firstDayOfWeek = Calendar.SUNDAY
            d.minimalDaysInFirstWeek = 1
            d[Calendar.YEAR] = year
            d[Calendar.MONTH] = Calendar.NOVEMBER
            d[Calendar.DAY_OF_MONTH] = 1
            // A 1st on Friday or Saturday pushes the fourth Thursday into week 5: November 2024
            // starts on Friday, giving Thursday the 28th.
            d[Calendar.WEEK_OF_MONTH] = if (d[Calendar.DAY_OF_WEEK] > Calendar.THURSDAY) 5 else 4
            d[Calendar.DAY_OF_WEEK] = Calendar.THURSDAY
            CalendarUtils.isSameDay(d, calendar)
        }
        return if (value) {
            DTOFestivalDate.DTOFestival().also {
                it.month = calendar[Calendar.MONTH] + 1//公历月份
                it.day = calendar[Calendar.DAY_OF_MONTH]//公历月,某天
                it.name = "感恩节"
                it.shortName = "感恩节"
                it.level = 3
                it.lunar = 0
            }
        } else null
    }

    /**
     * 每年某月的第几个星期几
     */
    @JvmStatic
    fun isNthWeekdayOfMonth(
        date: Calendar,
        month: Int,
        week: Int
    ): Boolean {
        val m = date[Calendar.MONTH]
        // Only May or June inputs can match, the sought weekday is always Sunday, and month must
        // equal the input's own month.
        if (m == Calendar.MAY || m == Calendar.JUNE) {
            val d = Calendar.getInstance()
            d.firstDayOfWeek = Calendar.SUNDAY
            d.minimalDaysInFirstWeek = 1
            d[Calendar.YEAR] = date[Calendar.YEAR]
            d[Calendar.MONTH] = month
            d[Calendar.DAY_OF_MONTH] = 1
            // Reading DAY_OF_WEEK computes the 1st's weekday; unless it is Sunday, the first
            // Sunday sits in week 2. May 2024 starts on Wednesday: 2 + 1 = week 3, Sunday the
            // 12th.
            d[Calendar.WEEK_OF_MONTH] = if (d[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) week + 1 else week
            d[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            return CalendarUtils.isSameDay(d, date)
        }
        return false
    }
}
