/*
 * Starts the start-up task scheduler, waits until the ad config is stored under its MMKV key, then
 * checks lookups: a known place code resolves with its news type and 18 default channels, an
 * unknown one gives null and no channels.
 */
package app.ad.config;

import com.tencent.mmkv.MMKV;

import com.dorromex.weather.AppTest;

import org.junit.Test;

import f.w.c.f.a.TaskScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AdConfigManagerTest extends AppTest {

    @Test
    public void theSplashsTasksFetchTheAdConfigWhosePlacesAreFoundAndKept() throws Exception {
        TaskScheduler.getInstance().start();
        waitFor(() -> MMKV.defaultMMKV().containsKey("sp_key_ad_config"));

        assertEquals("baidu", AdConfigManager.INSTANCE.findPlace("1001newsAA").newsType);
        assertNull(AdConfigManager.INSTANCE.findPlace("1001template7P"));
        assertEquals(18, AdConfigManager.INSTANCE.getDefaultChannels("1001newsAA").size());
        assertTrue(AdConfigManager.INSTANCE.getDefaultChannels("1001template7P").isEmpty());
    }
}
