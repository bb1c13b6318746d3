/*
 * Builds a news screen with one swipeable page per news channel and a tab strip above it.
 * setupTabs refreshes the operation cache and turns each channel into a news list page plus a tab
 * title. It then wires the pager and tab indicator together, so that tapping a tab and swiping
 * stay in step. It runs from onActivityCreated, after initView has found both views. Status bar
 * styling is applied then, and again whenever the fragment is shown after being hidden.
 */
package com.dorromex.weather.module.news;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dorromex.http.AdBean;
import com.dorromex.ad.newapi.NormalNewListFragment;
import com.dorromex.baselib.base.BaseFragment;
import com.dorromex.weather.module.news.adapter.NewsTabAdapter;

import lib.adsdk.core.cache.OperationAdCache;
import com.ads.core.type.ChannelType;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import com.app.weather.view.indicator.CityTabNavigatorAdapter;

public class NewsTabFragment extends BaseFragment {

    public MagicIndicator magicIndicator;
    public ViewPager viewPager;

    public NewsTabAdapter adapter;

    public static NewsTabFragment newInstance() {
        NewsTabFragment fragment = new NewsTabFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_tab;
    }

    public final void setupTabs() {
        OperationAdCache.refresh();
        List<AdBean.Channel> channels = OperationAdCache.getChannels("1001newsAA",
                ChannelType.NEWS);
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (channels != null) {
            for (AdBean.Channel channel : channels) {
                // Null channels are skipped for both lists together, so page i and tab title i
                // always belong to the same channel.
                if (channel == null) {
                    continue;
                }
                // Each page gets the same key string used for the cache lookup, plus its own
                // channel id.
                NormalNewListFragment fragment = NormalNewListFragment.newInstance(
                        "1001newsAA", channel.getChannelId());
                fragmentList.add(fragment);
                titles.add(channel.getTitle());
            }
        }
        adapter = new NewsTabAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        CityTabNavigatorAdapter navigatorAdapter = new CityTabNavigatorAdapter(titles);
        navigatorAdapter.setOnTabClickListener(new CityTabNavigatorAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int pos) {
                // This handles taps only; swipes are synced separately by ViewPagerHelper.bind
                // below.
                viewPager.setCurrentItem(pos);
            }
        });
        // Every page stays within the offscreen limit, so no channel page is torn down while
        // swiping between tabs. With no channels, ViewPager raises a limit of 0 to its minimum of
        // 1.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        magicIndicator = view.findViewById(R.id.tab_layout_news);
        viewPager = view.findViewById(R.id.view_pager_news);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTabs();
        updateStatusBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // ImmersionBar styles the activity's status bar, so the settings are applied again each
        // time this fragment is shown, not only when it is first created.
        if (!hidden) {
            updateStatusBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void updateStatusBar() {
        // Before onCreateView or after onDestroyView there is no view in which to find the status
        // bar placeholder, so nothing is applied.
        if (getView() == null) {
            return;
        }

        ImmersionBar.with(getActivity())
                .statusBarView(getView().findViewById(R.id.weather_status_bar_view))
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .statusBarAlpha(0.f)
                .init();
    }
}
