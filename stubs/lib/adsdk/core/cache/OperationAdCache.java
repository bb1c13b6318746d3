package lib.adsdk.core.cache;

import com.ads.core.type.ChannelType;
import com.blankj.utilcode.util.SPUtils;
import com.dorromex.http.AdBean;

import java.util.Collections;
import java.util.List;

import app.common.base.log.Logger;
import app.common.base.util.JsonUtils;
import app.common.weather.api.ApiClient;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for the ad layer's switches and config cache: with no ad SDK, no ad place is
 * enabled. The ad config (its places and their content channels) is fetched from the server by
 * refresh and kept in the prefs, where getChannels reads the last one fetched.
 */
public class OperationAdCache {

    private static final String KEY_AD_CONFIG = "sp_key_ad_config";

    private static final OperationAdCache INSTANCE = new OperationAdCache();

    public static OperationAdCache getInstance() {
        return INSTANCE;
    }

    public boolean isAdEnabled(String adKey) {
        return false;
    }

    public static void refresh() {
        ApiClient.getInstance().getApiService().getAdConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.data != null) {
                        SPUtils.getInstance().put(KEY_AD_CONFIG, JsonUtils.toJson(response.data));
                    }
                }, throwable -> Logger.d("OperationAdCache", "refresh: " + throwable));
    }

    /**
     * The channels of the place with this id and type, or null when the config has none.
     */
    public static List<AdBean.Channel> getChannels(String placeId, ChannelType type) {
        AdBean config = JsonUtils.fromJson(SPUtils.getInstance().getString(KEY_AD_CONFIG, null), AdBean.class);
        if (config == null || config.getAdPlaces() == null) {
            return null;
        }
        for (AdBean.AdPlace place : config.getAdPlaces()) {
            if (place != null && placeId.equals(place.getPlaceId()) && type.name().equalsIgnoreCase(place.getType())) {
                return place.channels;
            }
        }
        return null;
    }

    /**
     * The entries of an operation place: with no ad SDK, none.
     */
    public List<AdBean.OperationData> getOperations(String adKey) {
        return Collections.emptyList();
    }

    /**
     * The ad source of an operation place (its entries and their size): with no ad SDK, none.
     */
    public AdBean.AdSource getAdSource(String adKey) {
        return null;
    }
}
