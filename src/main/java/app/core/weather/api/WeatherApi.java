/*
 * Retrofit interface for the weather, widget weather and tide requests. Each call takes its query
 * from a map such as City.toParams and gets its result wrapped in BaseResponse.
 */
package app.core.weather.api;

import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.lanberia.library_weather.weather.tide.dto.DTOTideList;

import java.util.Map;

import app.common.weather.api.ApiClient;
import lib.base.common.net.response.BaseResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The other version's weather calls to the app's server, on the app's one HTTP client.
 */
public interface WeatherApi {

    static WeatherApi getInstance() {
        return ApiClient.getInstance().create(WeatherApi.class);
    }

    @GET("weather/detail")
    Call<BaseResponse<WeatherBean>> getWeather(@QueryMap Map<String, String> params);

    /**
     * Same endpoint and query as getWeather; only the method name differs.
     */
    @GET("weather/detail")
    Call<BaseResponse<WeatherBean>> getWidgetWeather(@QueryMap Map<String, String> params);

    @GET("weather/tide")
    Call<BaseResponse<DTOTideList>> getTideList(@QueryMap Map<String, String> params);
}
