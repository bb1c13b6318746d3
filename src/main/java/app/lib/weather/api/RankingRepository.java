package app.lib.weather.api;

import app.common.weather.api.ApiClient;
import lib.base.common.net.response.BaseResponse;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The other version's calls to the app's server (fortune sticks, dreams, zodiac, constellation
 * fortunes, clock-in), on the app's one HTTP client.
 */
public class RankingRepository {

    public interface LingQianApi {

        static LingQianApi getInstance() {
            return ApiClient.getInstance().create(LingQianApi.class);
        }
    }
}
