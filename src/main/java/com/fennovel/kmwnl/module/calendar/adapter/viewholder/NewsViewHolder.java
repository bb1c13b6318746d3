/*
 * Shows a paged list of news channels inside a calendar list row, with a tab strip above the
 * pager. The constructor looks up the pager, the tab strip and the refresh view. The first
 * bindData call with an item reads the news channel list, creates one list fragment per channel,
 * and wires the pager, tabs and refresh click together. Later calls only tell the existing pager
 * adapter to redraw. The refresh click and getCurrentRecyclerView both reach the fragment on the
 * current page through pagerAdapter, so neither has an effect before that first bind.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dongchu.zfweather.R;
import com.dorromex.http.AdBean;
import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.dorromex.ad.newapi.NormalNewListFragment;
import com.dorromex.baselib.weight.nestrecyclerview.ChildRecyclerView;
import com.dorromex.weather.module.weather.adapter.NewsViewPagerAdapter;

import com.ads.core.type.ChannelType;
import lib.adsdk.core.cache.OperationAdCache;
import com.calendar.core.data.state.tab.item.CalendarTabItem;
import com.app.weather.view.indicator.CityTabNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class NewsViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {

    /**
     * Null until the first bindData with a non-null item, so it doubles as the flag that the
     * channel pages were built.
     */
    public List<Fragment> fragments;
    /**
     * Supplied by the caller and handed to the pager adapter, which uses it to attach the channel
     * fragments.
     */
    public FragmentManager fragmentManager;

    public ViewPager viewPager;
    public RelativeLayout refreshView;
    public NewsViewPagerAdapter pagerAdapter;
    public MagicIndicator tabIndicator;

    public NewsViewHolder(@NonNull View itemView, FragmentManager fragmentManager) {
        super(itemView);
        this.fragmentManager = fragmentManager;
        viewPager = itemView.findViewById(R.id.view_page_news);
        refreshView = itemView.findViewById(R.id.refresh);
        tabIndicator = itemView.findViewById(R.id.tab_layout_news);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pagerAdapter != null) {
                    // If the current page is not a news list fragment the cast throws; any
                    // exception is printed and the click is ignored.
                    try {
                        ((NormalNewListFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).refresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public ChildRecyclerView getCurrentRecyclerView() {
        try {
            // Before the first bind pagerAdapter is null, so this throws, the exception is caught
            // and null is returned; callers must handle null.
            return ((NormalNewListFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).getRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void bindData(CalendarTabItem calendarTabItem, int position) {
        if (calendarTabItem == null) {
            return;
        }
        // The news tabs are built once; later binds only refresh the pager
        if (fragments == null) {
            OperationAdCache.getInstance();
            // Channels of the news type from the operation cache; a null list yields no pages.
            List<AdBean.Channel> channels = OperationAdCache.getChannels("", ChannelType.NEWS);
            List<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            if (channels != null) {
                for (AdBean.Channel all : channels) {
                    // Null entries are skipped for both lists together, so fragments and titles
                    // stay aligned by index; for example, three channels with one null give two
                    // pages and two titles.
                    if (all != null) {
                        fragments.add(NormalNewListFragment.newInstance("", all.getChannelId()));
                        titles.add(all.getTitle());
                    }
                }
            }
            this.fragments = fragments;
            pagerAdapter = new NewsViewPagerAdapter(fragmentManager, fragments, titles);
            viewPager.setAdapter(pagerAdapter);
            CommonNavigator commonNavigator = new CommonNavigator(itemView.getContext());
            CityTabNavigatorAdapter mAdapter = new CityTabNavigatorAdapter(titles);
            mAdapter.setOnTabClickListener(new CityTabNavigatorAdapter.OnTabClickListener() {
                @Override
                public void onTabClick(View view, int position) {
                    // A tab tap moves the pager; ViewPagerHelper below moves the indicator when
                    // the pager is swiped.
                    viewPager.setCurrentItem(position);
                }
            });
            commonNavigator.setAdapter(mAdapter);
            tabIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(tabIndicator, viewPager);
            // Keeps every channel page alive off screen so swiping back does not rebuild it;
            // ViewPager raises a limit below 1 to 1, so an empty channel list still works.
            viewPager.setOffscreenPageLimit(fragments.size());
        } else {
            if (pagerAdapter != null) {
                // Reuses the fragments built on the first bind; the channel list is not read
                // again.
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
