/*
 * Renders one home-screen weather widget from cached data and then asks AppWidgetService to fetch
 * fresh weather. On each update it picks the located city, or the first saved city when there is
 * none. It parses that city's cached JSON, if any, and passes city and data, either possibly null,
 * to Widget41Render with the widget_weather_41 layout. Adding the first instance records an
 * analytics event, while the other callbacks only log.
 */
package com.dorromex.weather.mid.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dongchu.zfweather.R;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.common.base.log.Logger;
import app.common.base.stat.AnalyticsEvent;
import app.common.base.stat.EventTracker;
import app.common.base.util.JsonUtils;
import app.common.weather.mid.widget.render.WeatherRender;
import app.common.weather.mid.widget.render.Widget41Render;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.base.AppContext;

import java.util.List;

public class WeatherWidget41Provider extends AppWidgetProvider {

    /**
     * Only logs; a change in widget size does not trigger a re-render.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        Logger.d("WeatherWidget", "onAppWidgetOptionsChanged");

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Logger.d("WeatherWidget", "onDeleted");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * Called when the first instance of this widget is added; the "widget_41_enable" event is
     * tracked once per such transition.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Logger.d("WeatherWidget", "onEnabled");

        AnalyticsEvent event = new AnalyticsEvent();
        event.setEventId("widget_41_enable");
        EventTracker.track(event);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the broadcast to onUpdate, onEnabled and the other callbacks,
        // so this log line comes after them.
        super.onReceive(context, intent);
        Logger.d("WeatherWidget", "onReceive" + intent);
    }

    /**
     * 每次窗口小部件被更新都调用一次
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger.d("WeatherWidget", "onUpdate");
        // Built with the application context rather than the receiver's context.
        WeatherRender weatherRender = new Widget41Render(AppContext.getContext(), R.layout.widget_weather_41);
        City city = null;
        // The located city is preferred here, while the service later refreshes the city from
        // getCurrentCity.
        city = CityManager.getInstance().getLocatedCity();
        if (city == null) {
            //没有当前城市时，取城市列表中的第一个
            List<City> cityList = CityManager.getInstance().getCityList();
            // A null or empty list leaves the city null.
            if (!CollectionUtils.isEmpty(cityList)) {
                city = cityList.get(0);
            }
        }
        WeatherBean weatherBean = null;
        if (city != null) {
            String dataJson = SPUtils.getInstance().getString("sp_key_weather_data" + city.getCityId(), "");
            // An empty cached string means no data yet, so weatherBean stays null.
            if (!TextUtils.isEmpty(dataJson)) {
                weatherBean = JsonUtils.fromJson(dataJson, WeatherBean.class);
            }
        }

        // Rendering cached data first shows something immediately; the service's refresh later
        // pushes new data through WidgetUpdater. The appWidgetIds passed in are not used here.
        weatherRender.render(context, city, weatherBean);

        //启动服务去请求天气刷新
        Intent intent = new Intent(context, AppWidgetService.class);
        intent.putExtra("intent_type_key", "intent_type_app_widget");
        intent.setAction("action_app_widget_update");
        // On O and later a background start must use startForegroundService, which the service
        // answers by calling startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
