package lib.adsdk.core.cache;

import com.ads.core.type.ChannelType;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorromex.http.AdBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.base.log.Logger;
import app.common.base.util.JsonUtils;
import app.common.weather.api.ApiClient;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for the ad layer's switches and config cache. The ad config (its places, their
 * content channels and operation entries) is fetched from the server by refresh and kept in the
 * prefs, where the getters read the last one fetched: a place is enabled when the config lists
 * it. There is no ad SDK, so an enabled ad place still loads no ad.
 */
public class OperationAdCache {

    private static final String KEY_AD_CONFIG = "sp_key_ad_config";

    private static final OperationAdCache INSTANCE = new OperationAdCache();

    public static OperationAdCache getInstance() {
        return INSTANCE;
    }

    public boolean isAdEnabled(String adKey) {
        return findPlace(adKey) != null;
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
        AdBean.AdPlace place = findPlace(placeId);
        return place != null && type.name().equalsIgnoreCase(place.getType()) ? place.channels : null;
    }

    /**
     * The place with this id in the last config fetched, or null.
     */
    private static AdBean.AdPlace findPlace(String placeId) {
        AdBean config = JsonUtils.fromJson(SPUtils.getInstance().getString(KEY_AD_CONFIG, null), AdBean.class);
        if (config == null || config.getAdPlaces() == null) {
            return null;
        }
        for (AdBean.AdPlace place : config.getAdPlaces()) {
            if (place != null && placeId.equals(place.getPlaceId())) {
                return place;
            }
        }
        return null;
    }

    /**
     * The entries of an operation place: those of its ad source, or none.
     */
    public List<AdBean.OperationData> getOperations(String adKey) {
        AdBean.AdSource source = getAdSource(adKey);
        return source != null ? source.getOperationData() : Collections.emptyList();
    }

    /**
     * The ad source of an operation place (its entries and their size): the first by priority
     * that has entries, or null.
     */
    public AdBean.AdSource getAdSource(String adKey) {
        AdBean.AdPlace place = findPlace(adKey);
        if (place == null || place.getAdList() == null) {
            return null;
        }
        List<AdBean.AdSource> sources = new ArrayList<>(place.getAdList());
        Collections.sort(sources);
        for (AdBean.AdSource source : sources) {
            if (!CollectionUtils.isEmpty(source.getOperationData())) {
                return source;
            }
        }
        return null;
    }
}
