/*
 * Tests the news tab, whose channels and pages come from the saved app config and the stub server.
 * openNewsTab saves a config whose tab list includes news, builds the home activity and switches
 * to the news tab. One test registers a /cpu/news handler on StubServer that logs each request as
 * channel/page and answers from a file path built from the same two values. This shows when each
 * channel page asks for data and when it does not. The @After method removes that handler. texts
 * collects visible TextView strings depth-first.
 */
package com.dorromex.weather.module.news;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dongchu.zfweather.R;
import com.dorromex.ad.newapi.NormalNewListFragment;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.module.home.HomepageActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTest {

    /**
     * Requests in arrival order, each as channelId/page.
     */
    private final List<String> asked = new ArrayList<>();

    @After
    public void removeCounter() {
        // ENDPOINTS is reached through the class, so the handler outlives this instance. It is
        // removed so later tests do not get the counting handler.
        StubServer.ENDPOINTS.remove("/cpu/news");
    }

    @Test
    public void theNewsTabShowsTheConfiguredChannelsInOrder() {
        NewsTabFragment tab = openNewsTab();

        // texts walks the indicator depth-first, so the titles come back in view order.
        assertEquals(Arrays.asList("推荐", "娱乐", "视频"), texts(tab.magicIndicator));
        assertEquals(3, tab.adapter.getCount());
    }

    @Test
    public void aChannelPageAsksForItsChannelOnceOnFirstShowAndMoreAtTheEnd() throws Exception {
        // The response file is chosen by channel and page, for example news/1022/1.json for the
        // first request.
        StubServer.ENDPOINTS.put("/cpu/news", (params, server) -> {
            asked.add(params.get("channelId") + "/" + params.get("page"));
            return server.read("news/" + params.get("channelId") + "/" + params.get("page") + ".json");
        });
        NewsTabFragment tab = openNewsTab();
        NormalNewListFragment first = (NormalNewListFragment) tab.adapter.getItem(0);
        waitFor(() -> first.adapter.getItemCount() == 3);
        // Showing the tab asks only for the first channel's page 1.
        assertEquals(Arrays.asList("1022/1"), asked);
        List<String> row = texts(first.getRecyclerView().getChildAt(0));
        assertEquals(Arrays.asList("今冬首场寒潮来袭 多地气温将创新低", "天气资讯", "12-10 08:30"), row.subList(0, 3));

        // Selecting page 2 loads the third channel. Returning to page 0 asks nothing new, and the
        // second channel, never shown, is never asked for.
        tab.viewPager.setCurrentItem(2);
        NormalNewListFragment video = (NormalNewListFragment) tab.adapter.getItem(2);
        waitFor(() -> video.adapter.getItemCount() == 2);
        // The third visible text of a video row is its play count.
        assertEquals("播放: 1.2万", texts(video.getRecyclerView().getChildAt(0)).get(2));
        tab.viewPager.setCurrentItem(0);
        idle();
        assertEquals(Arrays.asList("1022/1", "1057/1"), asked);

        // The first load-more asks for page 2 and grows the list from 3 to 5. The second asks for
        // page 3 but adds nothing, so the count stays 5.
        first.refreshLayout.autoLoadMore();
        idle();
        waitFor(() -> first.adapter.getItemCount() == 5);
        first.refreshLayout.autoLoadMore();
        idle();
        assertEquals(Arrays.asList("1022/1", "1057/1", "1022/2", "1022/3"), asked);
        assertEquals(5, first.adapter.getItemCount());
    }

    private NewsTabFragment openNewsTab() {
        // The config is saved before the home activity is built, so the bottom navigation has a
        // news tab to click.
        SPUtils.getInstance().put("sp_key_app_config", "{\"tab\":[{\"type\":\"weather\"},{\"type\":\"news\"},{\"type\":\"my\"}]}");
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        home.findViewById(R.id.tab_id_news).performClick();
        idle();
        return (NewsTabFragment) home.getSupportFragmentManager().findFragmentByTag("tab_news");
    }

    private static void idle() {
        // Advances the main looper's clock by two seconds, running the tasks due within it,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * A hidden TextView is skipped, but a hidden ViewGroup is still walked, so its visible
     * children are still collected.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
