/*
 * Provider for the widget_weather_42 layout, with the same flow as the other widget provider. An
 * update renders the cached weather of the located city, or of the first saved city when none is
 * located, through Widget42Render. It then starts AppWidgetService with the widget-update intent
 * type so fresh data is fetched and cached. Enabling the first instance records the
 * "widget_42_enable" analytics event.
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
import app.common.weather.mid.widget.render.Widget42Render;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.base.AppContext;

import java.util.List;

public class WeatherWidget42Provider extends AppWidgetProvider {
    /**
     * Logs only; option changes cause no redraw.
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
     * Runs when the first widget of this kind is placed.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Logger.d("WeatherWidget", "onEnabled");

        AnalyticsEvent event = new AnalyticsEvent();
        event.setEventId("widget_42_enable");
        EventTracker.track(event);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling super first lets the framework route the broadcast to onUpdate and the other
        // callbacks before the log.
        super.onReceive(context, intent);
        Logger.d("WeatherWidget", "onReceive" + intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger.d("WeatherWidget", "onUpdate");
        WeatherRender weatherRender = new Widget42Render(AppContext.getContext(), R.layout.widget_weather_42);
        City city = null;
        // Falls back to the first saved city only when no located city is available; both may be
        // missing.
        city = CityManager.getInstance().getLocatedCity();
        if (city == null) {
            //没有当前城市时，取城市列表中的第一个
            List<City> cityList = CityManager.getInstance().getCityList();
            if (!CollectionUtils.isEmpty(cityList)) {
                city = cityList.get(0);
            }
        }
        WeatherBean weatherBean = null;
        if (city != null) {
            // The cache key matches the one written by AppWidgetService.refreshWeather for the
            // same city id.
            String dataJson = SPUtils.getInstance().getString("sp_key_weather_data" + city.getCityId(), "");
            if (!TextUtils.isEmpty(dataJson)) {
                weatherBean = JsonUtils.fromJson(dataJson, WeatherBean.class);
            }
        }
        // May receive a null city or null weather, so the render has to handle missing data.
        weatherRender.render(context, city, weatherBean);

        //启动服务去请求天气刷新
        Intent intent = new Intent(context, AppWidgetService.class);
        // The service only refreshes when both this type extra and the action below match, and it
        // then refreshes without a toast.
        intent.putExtra("intent_type_key", "intent_type_app_widget");
        intent.setAction("action_app_widget_update");
        // startForegroundService is required for this start on O and later; older versions use a
        // plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
