package lib.almanac.app.http;

import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.fennovel.kmwnl.module.calendar.bean.ConstellationBean;
import com.fennovel.kmwnl.module.calendar.bean.HolidaysBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import lib.base.common.net.response.BaseResponse;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The calendar's endpoints of the app's server: the tab's data for a city (with the city's day
 * weather in weather mode), a sign's fortunes and the holidays.
 */
public interface CalendarApi {

    @GET("calendar/tab")
    Observable<BaseResponse<CalendarTabBean>> fetchCalendar(@QueryMap Map<String, String> params);

    @GET("calendar/weather")
    Observable<BaseResponse<CalendarTabBean>> fetchCalendarWeather(@QueryMap Map<String, String> params);

    @GET("calendar/constellation")
    Observable<BaseResponse<ConstellationBean>> fetchConstellation(@Query("tag") String tag);

    @GET("calendar/holidays")
    Observable<BaseResponse<HolidaysBean>> fetchHolidays();
}
