/*
 * Keeps the personalised-recommendation switch as one boolean in SPUtils' default preferences,
 * read fresh on each isEnabled call.
 */
package app.platform.weather.feature.recommend;

import com.blankj.utilcode.util.SPUtils;

/**
 * The user's switch of personalised recommendations (on until turned off).
 */
public class RecommendSettings {

    private static final RecommendSettings INSTANCE = new RecommendSettings();
    private static final String KEY_ENABLED = "sp_key_recommend_enabled";

    public static RecommendSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        // With nothing saved yet the switch reads true, so recommendations stay on until disable
        // is called.
        return SPUtils.getInstance().getBoolean(KEY_ENABLED, true);
    }

    public void enable() {
        SPUtils.getInstance().put(KEY_ENABLED, true);
    }

    public void disable() {
        SPUtils.getInstance().put(KEY_ENABLED, false);
    }
}
