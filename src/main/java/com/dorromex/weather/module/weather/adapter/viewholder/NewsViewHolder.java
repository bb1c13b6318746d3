/*
 * Hosts a tabbed news pager inside the weather list. The first bindData after a
 * FragmentManagerProvider is set builds one NormalNewListFragment per cached news channel. That
 * same bind wires the ViewPager, tab indicator and offscreen limit. Later binds only notify the
 * existing adapter. If no provider is set, nothing is built and the section stays empty until a
 * bind sees one. The refresh click and getCurrentRecyclerView both look up the fragment at the
 * pager's current position and cast it to NormalNewListFragment.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dongchu.zfweather.R;
import com.ads.core.type.ChannelType;
import com.dorromex.http.AdBean;
import com.dorromex.ad.newapi.NormalNewListFragment;
import com.dorromex.baselib.weight.nestrecyclerview.ChildRecyclerView;
import com.dorromex.weather.module.weather.adapter.NewsViewPagerAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import com.app.weather.view.indicator.CityTabNavigatorAdapter;
import lib.adsdk.core.cache.OperationAdCache;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class NewsViewHolder extends BaseWeatherViewHolder {

    public ViewPager viewPager;

    /**
     * Used only as a click target that refreshes the visible news page.
     */
    public RelativeLayout refreshLayout;


    /**
     * Returns null when pagerAdapter has not been built yet or the current page is not a
     * NormalNewListFragment; both exceptions are caught and logged.
     */
    public ChildRecyclerView getCurrentRecyclerView() {
        try {
            Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
            return ((NormalNewListFragment) fragment).getRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    public MagicIndicator tabIndicator;
    public NewsViewPagerAdapter pagerAdapter;

    public NewsViewHolder(@NonNull View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.view_page_news);
        refreshLayout = itemView.findViewById(R.id.refresh);
        tabIndicator = itemView.findViewById(R.id.tab_layout_news);
        // Registered once in the constructor; clicks before the pager is built do nothing.
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pagerAdapter != null) {
                    try {
                        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                        ((NormalNewListFragment) fragment).refresh();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        });
    }

    @Override
    public void bindData(BaseWeatherModel model, int position) {
        // A null model leaves an already built pager untouched.
        if (model == null) {
            //没有数据了不用显示
            return;
        }
        //新闻
        if (pagerAdapter == null&&fragmentManagerProvider!=null) {
            // pagerAdapter is non-null after this block, so the setup runs at most once per
            // holder.
            FragmentManager fragmentManager = fragmentManagerProvider.getFragmentManager();
            List<AdBean.Channel> channelList = OperationAdCache.getChannels("1001newsAA", ChannelType.NEWS);
            List<Fragment> vpfragmentlist = new ArrayList<>();
            List<String> vptitlelist = new ArrayList<>();
            // A null channel list gives a pager with no pages or tabs. Null entries are skipped
            // for both lists, so tab i always matches page i.
            if (channelList != null) {
                for (AdBean.Channel channel : channelList) {
                    if (channel != null) {
                        vpfragmentlist.add(NormalNewListFragment.newInstance("1001newsAA", channel.getChannelId()));
                        vptitlelist.add(channel.getTitle());
                    }
                }
            }
            pagerAdapter = new NewsViewPagerAdapter(fragmentManager, vpfragmentlist, vptitlelist);
            viewPager.setAdapter(pagerAdapter);

            CommonNavigator commonNavigator = new CommonNavigator(itemView.getContext());
            // The tab adapter gets the same title list. Tab clicks move the pager, and
            // ViewPagerHelper.bind sends pager scrolls and selections back to the indicator.
            CityTabNavigatorAdapter commonNavigatorAdapter = new CityTabNavigatorAdapter(vptitlelist);
            commonNavigatorAdapter.setOnTabClickListener(new CityTabNavigatorAdapter.OnTabClickListener() {
                @Override
                public void onTabClick(View view, int position) {
                    viewPager.setCurrentItem(position);
                }
            });
            commonNavigator.setAdapter(commonNavigatorAdapter);
            tabIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(tabIndicator, viewPager);

            // Setting the limit to the page count keeps every channel fragment alive, for example
            // a limit of 5 for 5 channels. With 0 channels, ViewPager raises the limit to its
            // minimum of 1.
            viewPager.setOffscreenPageLimit(vpfragmentlist.size());
        }else if(pagerAdapter!=null){
            // On later binds the channel list is not reread from the cache; only the existing
            // pages are notified.
            pagerAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Must be set before the first bindData that should build the pager; it is read only during
     * that build.
     */
    public NewsViewHolder.FragmentManagerProvider fragmentManagerProvider;

    public void setFragmentManagerProvider(NewsViewHolder.FragmentManagerProvider provider) {
        this.fragmentManagerProvider = provider;
    }

    /**
     * Supplies the FragmentManager that owns the news fragments.
     */
    public interface FragmentManagerProvider {
        public FragmentManager getFragmentManager();
    }
}
