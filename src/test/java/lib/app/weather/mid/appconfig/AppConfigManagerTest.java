package lib.app.weather.mid.appconfig;

import com.dorromex.weather.AppTest;
import com.dorromex.weather.mid.appconfig.bean.AppConfigBean;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AppConfigManagerTest extends AppTest {

    @Test
    public void tabsAreTheDefaultsUntilTheServersConfigIsFetched() {
        assertNull(AppConfigManager.getInstance().getTabs());

        AppConfigManager.getInstance().refresh();

        List<AppConfigBean.Tab> tabs = AppConfigManager.getInstance().getTabs();
        assertEquals(5, tabs.size());
        assertEquals("weather", tabs.get(0).getType());
        assertEquals("my", tabs.get(4).getType());
    }
}
