package com.calendar.core.data.state.info;

import com.app.base.common.EventBus;
import com.fennovel.kmwnl.module.calendar.bean.HolidaysBean;

import app.common.base.log.Logger;
import app.common.weather.api.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import lib.almanac.app.http.CalendarApi;
import lib.app.weather.module.event.RefreshEvent;

/**
 * The holidays that the month view marks. The first ask fetches them from the server; when they
 * arrive a RefreshEvent redraws the calendar. A failed fetch is tried again on the next ask.
 */
public class HolidayManager {

    private static final HolidayManager INSTANCE = new HolidayManager();

    private HolidaysBean holidays;
    private boolean loading;

    public static HolidayManager getInstance() {
        return INSTANCE;
    }

    public HolidaysBean getHolidays() {
        if (holidays == null && !loading) {
            loading = true;
            ApiClient.getInstance().create(CalendarApi.class).fetchHolidays()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        loading = false;
                        holidays = result.data;
                        EventBus.getInstance().post(new RefreshEvent());
                    }, error -> {
                        loading = false;
                        Logger.d("HolidayManager", "Error: " + error.getMessage());
                    });
        }
        return holidays;
    }
}
