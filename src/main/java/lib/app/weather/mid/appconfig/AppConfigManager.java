package lib.app.weather.mid.appconfig;

import com.blankj.utilcode.util.SPUtils;
import com.dorromex.weather.mid.appconfig.bean.AppConfigBean;

import java.util.List;

import app.common.base.log.Logger;
import app.common.base.util.JsonUtils;
import app.common.weather.api.ApiClient;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app config: fetched from the server by refresh and kept in the prefs, so that the next
 * screens read the last one fetched; null members leave the code's defaults in force.
 */
public class AppConfigManager {

    private static final String KEY_APP_CONFIG = "sp_key_app_config";

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public List<AppConfigBean.Tab> getTabs() {
        AppConfigBean config = JsonUtils.fromJson(SPUtils.getInstance().getString(KEY_APP_CONFIG, null), AppConfigBean.class);
        return config == null ? null : config.tab;
    }

    public void refresh() {
        ApiClient.getInstance().getApiService().getAppConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.data != null) {
                        SPUtils.getInstance().put(KEY_APP_CONFIG, JsonUtils.toJson(response.data));
                    }
                }, throwable -> Logger.d("AppConfigManager", "refresh: " + throwable));
    }
}
