package app.common.weather.api;

import com.dorromex.weather.mid.appconfig.bean.AppConfigBean;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.aqi.bean.CityRankBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import lib.base.common.net.response.BaseResponse;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The app server's endpoints.
 */
public interface ApiService {

    @GET("app/config")
    Observable<BaseResponse<AppConfigBean>> getAppConfig();

    @GET("weather/aqi")
    Observable<BaseResponse<AqiBean>> getAqi(@QueryMap Map<String, String> params);

    @GET("weather/cityRank")
    Observable<BaseResponse<CityRankBean>> getCityRank(@QueryMap Map<String, String> params);
}
