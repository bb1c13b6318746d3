package app.common.weather.api;

import com.dorromex.weather.mid.appconfig.bean.AppConfigBean;

import io.reactivex.rxjava3.core.Observable;
import lib.base.common.net.response.BaseResponse;
import retrofit2.http.GET;

/**
 * The app server's endpoints.
 */
public interface ApiService {

    @GET("app/config")
    Observable<BaseResponse<AppConfigBean>> getAppConfig();
}
