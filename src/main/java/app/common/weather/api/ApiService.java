/*
 * A Retrofit interface whose relative paths resolve against ApiClient's base URL. Observable
 * methods go through the RxJava3 adapter that ApiClient builds with createSynchronous, so each
 * request runs on the thread that subscribes. Call methods are run with enqueue, and ApiClient
 * posts their callbacks to the main looper.
 */
package app.common.weather.api;

import com.dorromex.http.AdBean;
import com.lanberia.library.ad.config.dto.DTOAdConfig;
import com.dorromex.weather.mid.appconfig.bean.AppConfigBean;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.aqi.bean.CityRankBean;
import com.dorromex.weather.module.city.bean.AreaInfo;
import com.dorromex.weather.module.city.bean.SelectCityBean;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean;
import com.dorromex.weather.module.forty.bean.FortyBean;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.dorromex.weather.module.weather.bean.WeatherRainBean;
import com.lanberia.library_base.feedback.bean.DTOFeedbackList;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import lib.base.common.net.response.BaseResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The app server's endpoints.
 */
public interface ApiService {

    @GET("app/config")
    Observable<BaseResponse<AppConfigBean>> getAppConfig();

    /**
     * Each map entry becomes one query parameter, which lets callers choose the keys.
     */
    @GET("weather/aqi")
    Observable<BaseResponse<AqiBean>> getAqi(@QueryMap Map<String, String> params);

    @GET("weather/cityRank")
    Observable<BaseResponse<CityRankBean>> getCityRank(@QueryMap Map<String, String> params);

    @GET("city/select")
    Observable<BaseResponse<SelectCityBean>> getSelectCity();

    @GET("city/level")
    Observable<BaseResponse<List<AreaInfo>>> getLevelCity(@Query("parentId") String parentId);

    @GET("city/search")
    Observable<BaseResponse<List<AreaInfo>>> searchCity(@Query("keyword") String keyword);

    /**
     * The same path is read two ways: as an Observable of AdBean here, and as a Call of
     * DTOAdConfig below.
     */
    @GET("ad/config")
    Observable<BaseResponse<AdBean>> getAdConfig();

    @GET("ad/config")
    Call<BaseResponse<DTOAdConfig>> fetchAdConfig();

    /**
     * A page of feedback from the cursor (null: the first page); type 0 everyone's, 1 mine.
     */
    @GET("feedback/list")
    Call<BaseResponse<DTOFeedbackList>> fetchFeedbackList(@Query("cursor") String cursor, @Query("type") int type);

    @FormUrlEncoded
    @POST("feedback/submit")
    Call<BaseResponse<Object>> submitFeedback(@Field("content") String content, @Field("contact") String contact);

    @POST("vip/order")
    Call<BaseResponse<Object>> createVipOrder();

    /**
     * This and the weather calls below take their parameters as a QueryMap, as getAqi does.
     */
    @GET("weather/detail")
    Observable<BaseResponse<WeatherBean>> getWeather(@QueryMap Map<String, String> params);

    @GET("weather/rain")
    Observable<BaseResponse<WeatherRainBean>> getRainData(@QueryMap Map<String, String> params);

    @GET("weather/fifteen")
    Observable<BaseResponse<FifteenWeatherBean>> getFifteenWeather(@QueryMap Map<String, String> params);

    @GET("weather/forty")
    Observable<BaseResponse<FortyBean>> getFortyWeather(@QueryMap Map<String, String> params);
}
