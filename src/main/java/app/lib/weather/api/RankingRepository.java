/*
 * Declares the app server's endpoints as Retrofit methods: fortune sticks, dreams, clock-in
 * ranking and punch, constellation, blood type, zodiac and the fifteen-day weather. Each method
 * only builds a Call, and nothing is sent until the caller enqueues it. One way is the enqueue
 * extension with a RankingCallback, which unwraps BaseResponse's data for onSuccess. Paths are
 * relative, so they resolve against the base URL of the client the interface is created on.
 */
package app.lib.weather.api;

import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean;
import com.lanberia.library_weather.wnl.module.blood.dto.DTOBloodCharacter;
import com.lanberia.library_weather.wnl.module.blood.dto.DTOBloodCompare;
import com.lanberia.library_weather.wnl.module.clocked.dto.DTOClockInRanking;
import com.lanberia.library_weather.wnl.module.constellation.dto.DTOConstellationCharacter;
import com.lanberia.library_weather.wnl.module.constellation.dto.DTOConstellationTab;
import com.lanberia.library_weather.wnl.module.dream.dto.DTODreamDetail;
import com.lanberia.library_weather.wnl.module.qian.dto.DTOLingQianAnswer;
import com.lanberia.library_weather.wnl.module.qian.dto.DTOLingQianPage;
import com.lanberia.library_weather.wnl.module.qian.dto.DTOLingQianPayOrder;
import com.lanberia.library_weather.wnl.module.zodiac.dto.DTOZodiacCharacter;
import com.lanberia.library_weather.wnl.module.zodiac.dto.DTOZodiacCompare;

import java.util.Map;

import app.common.weather.api.ApiClient;
import lib.base.common.net.response.BaseResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The other version's calls to the app's server (fortune sticks, dreams, zodiac, constellation
 * fortunes, clock-in), on the app's one HTTP client.
 */
public class RankingRepository {

    public interface LingQianApi {

        /**
         * Asks ApiClient.getInstance() to create the implementation on every call; nothing is
         * cached here.
         */
        static LingQianApi getInstance() {
            return ApiClient.getInstance().create(LingQianApi.class);
        }

        @GET("divination/page")
        Call<BaseResponse<DTOLingQianPage>> getLingQianPage(@Query("code") String code);

        @GET("divination/answer")
        Call<BaseResponse<DTOLingQianAnswer>> getLingQianImageAnswer(@Query("id") int id);

        /**
         * Form-encoded POST: data goes in the request body as one form field named data, not in
         * the query string.
         */
        @FormUrlEncoded
        @POST("divination/pay")
        Call<BaseResponse<DTOLingQianPayOrder>> getLingQianPayOrder(@Field("data") String data);

        @GET("dream/detail")
        Call<BaseResponse<DTODreamDetail>> requestDreamDetail(@Query("id") String id);

        @GET("clockin/ranking")
        Call<BaseResponse<DTOClockInRanking>> getRankingData(@Query("type") int type);

        /**
         * Takes no parameters and has an untyped body, because RankingCallback only passes the
         * data on and ClockInClickAction ignores it and reloads the ranking.
         */
        @POST("clockin/punch")
        Call<BaseResponse<Object>> onClockInClick();

        @GET("constellation/tab")
        Call<BaseResponse<DTOConstellationTab>> getConstellationTab(@Query("category") String category);

        @GET("blood/character")
        Call<BaseResponse<DTOBloodCharacter>> getBloodCharacter(@Query("blood") String blood);

        @GET("blood/compare")
        Call<BaseResponse<DTOBloodCompare>> getBloodCompare(@Query("man") String man, @Query("woman") String woman);

        /**
         * Each map entry becomes its own query parameter, so the caller chooses the names; a null
         * value in the map makes Retrofit throw.
         */
        @GET("weather/fifteen")
        Call<BaseResponse<FifteenWeatherBean>> fifteen(@QueryMap Map<String, String> params);

        @GET("zodiac/character")
        Call<BaseResponse<DTOZodiacCharacter>> getZodiacCharacter(@Query("sign") String sign);

        @GET("zodiac/compare")
        Call<BaseResponse<DTOZodiacCompare>> getZodiacCompare(@Query("man") String man, @Query("woman") String woman);

        @GET("zodiac/constellation")
        Call<BaseResponse<DTOConstellationCharacter>> getZodiacConstellation(@Query("constellation") String constellation, @Query("zodiac") String zodiac);
    }
}
