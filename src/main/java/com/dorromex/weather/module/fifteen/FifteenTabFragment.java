/*
 * Hosts the fifteen-day forecast as swipeable day pages, with a tab strip, pull-to-refresh and the
 * current city's name. onActivityCreated sets up the pager, shows the city and asks the presenter
 * to load. The presenter answers through showWeatherData, which builds one FifteenPageFragment per
 * day, creates the tab navigator once, rebinds the tabs to the pager and jumps to a remembered
 * date or to today. Every page's listener toggles the same tab strip, pager paging and refresh
 * switch: they are hidden or locked while that page's list is at its bottom and restored
 * otherwise. Pulling to refresh and showing the fragment again both call back into the presenter.
 */
package com.dorromex.weather.module.fifteen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.weather.module.fifteen.adapter.FifteenTabAdapter;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean.FifteenWeather;
import com.lanberia.library_ui.recyclerview.nestrecyclerview.nestrecyclerview.ChangeListener;
import com.lanberia.library_ui.viewpager.EnableScrollViewPager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import app.common.base.log.Logger;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.weather.module.fifteen.data.WeatherTracker;
import core.app.weather.module.fifteen.presenter.FifteenTabPresenter;
import core.app.weather.module.fifteen.view.FifteenTabView;
import com.app.weather.view.indicator.CityTabNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class FifteenTabFragment extends BaseMvpFragment<FifteenTabPresenter> implements
    FifteenTabView {

  public MagicIndicator indicator;
  public EnableScrollViewPager viewPager;
  public FifteenTabAdapter tabAdapter;
  public SmartRefreshLayout refreshLayout;
  public ImageView locationIcon;
  public TextView locationTitle;

  /**
   * Holds the last non-empty list, in the same order as the pages, so selectToday can use an index
   * from it directly as a pager position.
   */
  public List<FifteenWeather> weathers;
  /**
   * The navigator and its adapter are created on the first non-empty result and reused afterwards;
   * later results only replace the tab data.
   */
  public CommonNavigator navigator;
  public CityTabNavigatorAdapter navigatorAdapter;

  public static FifteenTabFragment newInstance() {
    FifteenTabFragment fragment = new FifteenTabFragment();
    return fragment;
  }

  @Override
  public void hideRefreshing() {
    // Ends the refresh animation as failed. The pages that are already shown stay as they are.
    refreshLayout.finishRefresh(false);
  }

  @Override
  public FifteenTabPresenter createPresenter() {
    return new FifteenTabPresenter();
  }

  @Override
  public void showWeatherData(List<FifteenWeather> weathers, List<String> tabs) {
    // The refresh is marked successful even when the list is empty. An empty list leaves the
    // previous pages, tabs and weathers untouched.
    refreshLayout.finishRefresh(true);
    if (!CollectionUtils.isEmpty(weathers)) {
      this.weathers = weathers;
      List<FifteenPageFragment> fragments = new ArrayList<>();
      for (FifteenWeather weather : weathers) {
        FifteenPageFragment fragment = FifteenPageFragment.newInstance(weather);
        // Each page gets its own listener, but all of them drive the same shared views, so the
        // most recent report from any page decides their state.
        fragment.setListener(new FifteenPageFragment.PageStateListener() {
          @Override
          public void onStateChanged(ChangeListener.State state) {
            if (state == ChangeListener.State.COLLAPSED) {
              indicator.setVisibility(View.GONE);
              viewPager.setEnableScroller(false);
              refreshLayout.setEnableRefresh(false);
            } else {
              indicator.setVisibility(View.VISIBLE);
              viewPager.setEnableScroller(true);
              refreshLayout.setEnableRefresh(true);
            }
          }
        });
        fragments.add(fragment);
      }

      if (navigator == null || navigatorAdapter == null) {
        navigator = new CommonNavigator(getActivity());

        navigatorAdapter = new CityTabNavigatorAdapter(tabs);
        navigatorAdapter.setNormalColor(ColorUtils.getColor(R.color.font_white_1));
        navigatorAdapter.setSelectedColor(ColorUtils.getColor(R.color.font_white_2));
        navigatorAdapter
            .setNormalTextSize((int) getResources().getDimension(R.dimen.Font05));
        navigatorAdapter.setSelectedTextSize((int) getResources().getDimension(R.dimen.Font06));
        navigatorAdapter.setOnTabClickListener(new CityTabNavigatorAdapter.OnTabClickListener() {
          @Override
          public void onTabClick(View v, int position) {
            viewPager.setCurrentItem(position);
          }
        });

        navigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(navigator);
      }
      // Runs on every result so the tab titles follow the new data, even though the first call
      // also passed the tabs to the constructor.
      navigatorAdapter.setData(tabs);
      // Binding after the navigator is attached keeps the indicator and the pager following each
      // other's position.
      ViewPagerHelper.bind(indicator, viewPager);
      tabAdapter.updatePages(fragments, tabs);

      // Runs after the pages are in the adapter, so the positions it selects already exist.
      selectToday();
    }
    // Resets the shared views after every result, including an empty one, so a page left at its
    // bottom before a refresh does not keep the tabs hidden and paging locked.
    indicator.setVisibility(View.VISIBLE);
    viewPager.setEnableScroller(true);
    refreshLayout.setEnableRefresh(true);
  }

  @Override
  public void bindViews(View view) {
    super.bindViews(view);
    indicator = view.findViewById(R.id.tab_layout_fifteen);
    viewPager = view.findViewById(R.id.view_pager_fifteen);
    refreshLayout = view.findViewById(R.id.refresh_layout_fifteen_tab);
    locationIcon = view.findViewById(R.id.img_location);
    locationTitle = view.findViewById(R.id.tv_location_title);
  }

  @Override
  public void reselectDate() {
    selectToday();
  }

  @Override
  public void bindListeners() {
    super.bindListeners();
    refreshLayout.setOnRefreshListener(refreshLayout -> {
      if (presenter != null) {
        presenter.refreshData();
      }
    });
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // initViewPager must run before loadData, because showWeatherData uses tabAdapter and the data
    // may arrive at any point after the request.
    initViewPager();
    updateLocation();

    if (presenter != null) {
      presenter.loadData();
    }
    initStatusBar();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Only acts when the fragment becomes visible: it lets the presenter react, redraws the city
    // name and icon, and reapplies the status bar styling.
    if (!hidden) {
      if (presenter != null) {
        presenter.onShown();
      }
      updateLocation();
      initStatusBar();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_tab_fifteen;
  }

  /**
   * Applies a transparent status bar with light text to the layout's status-bar view. It does
   * nothing while the fragment has no view.
   */
  public final void initStatusBar() {
    if (getView() != null) {
      ImmersionBar.with(getActivity())
          .statusBarView(getView().findViewById(R.id.weather_status_bar_view))
          .statusBarColor(R.color.transparent)
          .statusBarDarkFont(false)
          .statusBarAlpha(0.0f)
          .init();
    }
  }

  public final void updateLocation() {
    City city = CityManager.getInstance().getCurrentCity();
    if (city != null) {
      // The icon follows the city's own flag. A null name leaves whatever text the title already
      // had.
      locationIcon.setVisibility(city.isShowLocation() ? View.VISIBLE : View.GONE);
      if (city.getName() != null) {
        locationTitle.setText(city.getName());
      }
    }
  }

  public final void initViewPager() {
    refreshLayout.setEnableLoadMore(false);
    tabAdapter = new FifteenTabAdapter(getChildFragmentManager());
    // Keeps up to 15 pages on each side of the current one alive, so a page's fragment and its
    // already loaded list are kept rather than rebuilt when the user swipes.
    viewPager.setOffscreenPageLimit(15);
    viewPager.setAdapter(tabAdapter);
  }

  /**
   * 跳转到最后打开的日期或今天
   */
  public final void selectToday() {
    if (CollectionUtils.isEmpty(weathers)) {
      return;
    }
    // A remembered date takes priority over today; the first entry whose getDateMonth equals it
    // wins. For example, with three days where the second one matches, the pager moves to position
    // 1.
    String date = WeatherTracker.getInstance().getSelectedDate();
    if (!TextUtils.isEmpty(date)) {
      for (int i = 0; i < weathers.size(); i++) {
        FifteenWeather weather = weathers.get(i);
        if (weather == null) {
          continue;
        }
        FifteenWeather.WeatherInfo info = weather.getWeather();
        if (info == null) {
          continue;
        }
        String day = info.getDateMonth();
        if (TextUtils.equals(day, date)) {
          viewPager.setCurrentItem(i);
          Logger.d("FifteenTab", "select date:" + i);
          break;
        }
      }
      // The remembered date is cleared whether or not a match was found, so it is used only once.
      WeatherTracker.getInstance().clearSelectedDate();
    } else {
      // With no remembered date, the first day whose week label is the literal "今天" is selected;
      // days with no weather info are skipped. If no day carries that label, the current page
      // stays.
      for (int i = 0; i < weathers.size(); i++) {
        FifteenWeather weather = weathers.get(i);
        if (weather == null) {
          continue;
        }
        FifteenWeather.WeatherInfo info = weather.getWeather();
        if (info == null) {
          continue;
        }
        String day = info.getDateWeek();
        if (TextUtils.equals("今天", day)) {
          viewPager.setCurrentItem(i);
          Logger.d("FifteenTab", "select date:" + i);
          break;
        }
      }
      WeatherTracker.getInstance().clearSelectedDate();
    }
  }
}
