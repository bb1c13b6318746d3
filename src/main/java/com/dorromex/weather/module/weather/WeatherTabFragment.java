/*
 * Shows a swipeable set of per-city weather pages under a header that carries the city name, a
 * location tip, an ad image and a weather background with animation. bindViews looks up the views.
 * bindListeners wires the clicks and subscribes to scroll, theme, city, weather-data and
 * background events on the EventBus. onActivityCreated builds the pager adapter before attaching
 * the presenter, which answers through WeatherView callbacks such as showCityList, showCurrentCity
 * and showAd. The flags isCollapsed and isDarkText are shared state that applyStatusBar reads, and
 * onDestroy unsubscribes the fragment from the EventBus.
 */
package com.dorromex.weather.module.weather;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dorromex.http.AdBean;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.weather.module.weather.adapter.WeatherTabAdapter;
import com.dorromex.weather.weight.ViewPagerDotIndicator;
import com.lanberia.library_ui.viewpager.EnableScrollViewPager;

import com.ads.core.config.stat.AdStatManager;
import com.app.base.common.EventBus;
import app.core.common.image.ImageLoader;
import app.core.base.util.LocationUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import lib.app.weather.module.event.CityChangeEvent;
import lib.app.weather.module.event.MenuDrawerEvent;
import app.core.weather.module.event.ScrollStateEvent;
import app.core.weather.module.event.ThemeEvent;
import app.core.weather.module.event.WeatherBgEvent;
import app.core.weather.module.event.WeatherDataEvent;
import app.core.weather.module.home.presenter.WeatherPresenter;
import app.core.weather.module.home.view.WeatherView;
import app.core.weather.resource.WeatherIconMapper;
import f.t.a.b;

import java.util.List;

public class WeatherTabFragment extends BaseMvpFragment<WeatherPresenter> implements WeatherView {
    public RelativeLayout newsTitleLayout;
    public TextView newsCityTitle;
    public TextView cityText;
    public ImageView locationImage;
    public ImageView addCityImage;
    public RelativeLayout cityContainer;
    public EnableScrollViewPager viewPager;
    public ViewPagerDotIndicator dotIndicator;
    public WeatherTabAdapter pageAdapter;

    /**
     * True after a COLLAPSED scroll event and false after EXPANDED; either this or isDarkText
     * makes applyStatusBar switch to dark font on white.
     */
    public boolean isCollapsed;
    /**
     * Set true by a ThemeEvent whose isDark() is false, when the header turns white and needs dark
     * status-bar font; set false by a dark theme.
     */
    public boolean isDarkText;
    public TextView backText;
    public ImageView backImage;
    /**
     * Created in onCreate, which runs before onResume, so refreshLocationTip can use it whenever
     * it is reached from onResume or a page change.
     */
    public b permissionHelper;
    public TextView titleTips;
    public ImageView titleAdImage;
    /**
     * Last weather type and night flag drawn by updateWeatherBackground. Both start at -1, so the
     * first event carrying any other pair always redraws.
     */
    public int lastWeatherType = -1;
    public int lastIsNight = -1;

    public LottieAnimationView weatherAnimation;
    public RelativeLayout weatherBgLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_tab;
    }

    @Override
    public WeatherPresenter createPresenter() {
        return new WeatherPresenter();
    }

    public static WeatherTabFragment newInstance() {
        return new WeatherTabFragment();
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        newsTitleLayout = view.findViewById(R.id.rel_news_title);
        newsCityTitle = view.findViewById(R.id.tv_news_city_title);
        cityText = view.findViewById(R.id.tv_city);
        locationImage = view.findViewById(R.id.img_city_location);
        addCityImage = view.findViewById(R.id.img_add_city);
        cityContainer = view.findViewById(R.id.rel_city_container);
        backText = view.findViewById(R.id.tv_weather_back);
        backImage = view.findViewById(R.id.img_back);
        backImage.setColorFilter(ColorUtils.getColor(R.color.black));
        viewPager = view.findViewById(R.id.view_page_weather);
        dotIndicator = view.findViewById(R.id.dot_indicator);
        titleAdImage = view.findViewById(R.id.img_title_ad);
        titleTips = view.findViewById(R.id.tv_title_tips);

        weatherAnimation = view.findViewById(R.id.lottie_weather);
        weatherBgLayout = view.findViewById(R.id.rel_weather_bg);

        // The title TextViews get the selected state once here; TextView needs it to run marquee
        // scrolling when the layout enables that.
        cityText.setSelected(true);
        newsCityTitle.setSelected(true);
        // applyStatusBar does nothing while getView() is null, so onActivityCreated calls it again
        // once the view is sure to exist.
        applyStatusBar();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after bindViews has filled viewPager and dotIndicator, which initViewPager uses
        // directly.
        initViewPager();
        applyStatusBar();
    }

    @Override
    public void bindListeners() {
        // The add button and the city name do the same thing: each posts MenuDrawerEvent(true).
        addCityImage.setOnClickListener(v -> EventBus.getDefault().post(new MenuDrawerEvent(true)));

        cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuDrawerEvent(true));
            }
        });

        backText.setOnClickListener(v -> {
            // Resets the nested scroll of the page now shown. A null page from getItem is ignored.
            WeatherPageFragment pageFragment = pageAdapter.getItem(viewPager.getCurrentItem());
            if (pageFragment != null) {
                pageFragment.resetNestedScroll();
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same action as the back text above, so both controls behave alike.
                WeatherPageFragment pageFragment = pageAdapter.getItem(viewPager.getCurrentItem());
                if (pageFragment != null) {
                    pageFragment.resetNestedScroll();
                }
            }
        });
        // EXPANDED shows the city header, hides the news title and lets the pager swipe. COLLAPSED
        // does the reverse and locks swiping. Any other state changes nothing.
        EventBus.getDefault().subscribe(this, ScrollStateEvent.class, event -> {
            if (event != null) {
                switch (event.state) {
                    case EXPANDED:
                        isCollapsed = false;
                        applyStatusBar();
                        viewPager.setEnableScroller(true);
                        cityContainer.setVisibility(View.VISIBLE);
                        newsTitleLayout.setVisibility(View.GONE);
                        break;
                    case COLLAPSED:
                        isCollapsed = true;
                        applyStatusBar();
                        viewPager.setEnableScroller(false);
                        cityContainer.setVisibility(View.GONE);
                        newsTitleLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        // A light theme gives a white header with app-colored text and icons. A dark theme gives a
        // transparent header with white text and icons. Only isDarkText carries the result on to
        // the status bar.
        EventBus.getDefault().subscribe(this, ThemeEvent.class, themeEvent -> {
            if (themeEvent == null) {
                return;
            }
            if (!themeEvent.isDark()) {
                cityContainer.setBackgroundResource(R.color.white);
                cityText.setTextColor(ColorUtils.getColor(R.color.font_app_1));
                locationImage.setColorFilter(ColorUtils.getColor(R.color.font_app_1));
                addCityImage.setColorFilter(ColorUtils.getColor(R.color.font_app_1));
                isDarkText = true;
            } else {
                cityContainer.setBackgroundResource(R.color.transparent);
                cityText.setTextColor(ColorUtils.getColor(R.color.font_white_1));
                locationImage.setColorFilter(ColorUtils.getColor(R.color.white));
                addCityImage.setColorFilter(ColorUtils.getColor(R.color.white));
                isDarkText = false;
            }
            // While the fragment is hidden the status bar is left alone; onHiddenChanged applies
            // the stored flags when it is shown again.
            if (!isHidden()) {
                applyStatusBar();
            }
        });
        EventBus.getDefault().subscribe(this, CityChangeEvent.class, cityChangeEvent -> {
            // The current city is read before any rebuild, so afterwards the pager can be moved
            // back to it by its city id.
            City currentCity = CityManager.getInstance().getCurrentCity();

            // Only adds and deletes rebuild the pages through the presenter. Other changes just
            // reposition the pager.
            if (cityChangeEvent.isAdded() || cityChangeEvent.isDeleted()) {
                List<City> cities = CityManager.getInstance().getCityList();
                presenter.updateCities(cities);
            }
            if (currentCity != null) {
                viewPager.setCurrentItem(CityManager.getInstance().getCityIndex(currentCity.getCityId()));
            }
        });
        // Weather is fetched again only when the event is null or reports failure and the city
        // list is empty; any other case returns early.
        EventBus.getDefault().subscribe(this, WeatherDataEvent.class, weatherDataEvent -> {
            if ((weatherDataEvent != null && weatherDataEvent.isSuccess())
                    || !CollectionUtils.isEmpty(CityManager.getInstance().getCityList())) {
                return;
            }
            requestCityWeather();
        });
        // Background events go straight to updateWeatherBackground, which skips pairs it has
        // already drawn.
        EventBus.getDefault().subscribe(this, WeatherBgEvent.class, event -> {
            if (event != null) {
                updateWeatherBackground(event.getWeatherType(), event.getNightFlag());
            }
        });
    }

    /**
     * If either flag is true the status bar gets dark font, alpha 0 and white. If both are false
     * it gets light font, alpha 0.2 and transparent. The bar view is looked up fresh in getView()
     * on each call.
     */
    public final void applyStatusBar() {
        if (getView() != null) {
            ImmersionBar.with(getActivity())
                    .statusBarView(getView().findViewById(R.id.weather_status_bar_view))
                    .statusBarDarkFont(isDarkText || isCollapsed)
                    .statusBarAlpha(isDarkText || isCollapsed ? 0f : 0.2f)
                    .statusBarColor(isDarkText || isCollapsed ? R.color.white : R.color.transparent).init();
        }
    }

    public final void initViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The presenter is told first; then CityManager's current index is set to the page
                // position so later getCurrentCity calls match the swipe.
                if (presenter != null) {
                    presenter.selectPage(position);
                }
                CityManager.getInstance().setCurrentIndex(position);
                // Runs after setCurrentIndex, so the tip is worked out after the manager has been
                // told of the new page.
                refreshLocationTip();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is built only once, on the child fragment manager, and is tied to the dot
        // indicator at the same moment.
        if (pageAdapter == null) {
            pageAdapter = new WeatherTabAdapter(getChildFragmentManager());
            viewPager.setAdapter(pageAdapter);
            dotIndicator.setupWithViewPager(viewPager);
        }
        // Attaching comes after the adapter exists, because showCityList drops any list it
        // receives while pageAdapter is null.
        if (presenter != null) {
            presenter.attach(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this fragment's EventBus subscriptions, so the handlers that touch views stop when
        // the fragment is destroyed.
        EventBus.getDefault().unsubscribe(this);
    }

    @Override
    public void showCurrentCity(City city, int state) {
        // A null city changes nothing. An empty name keeps the old title text. The location icon
        // shows only for the location city.
        if (city != null) {
            if (city != null && !TextUtils.isEmpty(city.getName())) {
                cityText.setText(city.getName());
                newsCityTitle.setText(city.getName());
            }
            locationImage.setVisibility(city.isLocationCity() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showCityList(List<WeatherPageFragment> cityList) {
        // An empty or null list is ignored and the current pages stay. Otherwise the offscreen
        // limit equals the page count, so with 4 cities all 4 pages are kept alive.
        if (pageAdapter != null && !CollectionUtils.isEmpty(cityList)) {
            viewPager.setOffscreenPageLimit(cityList.size());
            pageAdapter.setPages(cityList);
            dotIndicator.refreshDots();
        }
    }

    @Override
    public void showAd(AdBean.OperationData operationData) {
        // A null result leaves the old image and listener as they are. A new ad replaces the click
        // listener, which only reports the click to AdStatManager.
        if (operationData != null) {
            ImageLoader.load(titleAdImage, operationData.getImgUrl());
            titleAdImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdStatManager.getInstance()
                            .reportClick(operationData);
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it reapplies the status bar and asks the
        // presenter for fresh weather.
        if (!hidden) {
            applyStatusBar();
            if (presenter != null) {
                presenter.refreshWeather();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionHelper = new b(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the weather refresh and the tip refresh are skipped while the presenter is null.
        if (presenter != null) {
            presenter.refreshWeather();
            refreshLocationTip();
        }
    }

    /**
     * A tip appears only for the location city. When the h check on the fine-location permission
     * string fails, the first text is shown and the location-service check is not reached. The
     * second text is shown only when that check passes but LocationUtils reports location off. In
     * every other case the tip is hidden.
     */
    public final void refreshLocationTip() {
        City city = CityManager.getInstance().getCurrentCity();
        if (city != null && city.isLocationCity()) {
            if (!permissionHelper.h("android.permission.ACCESS_FINE_LOCATION")) {
                titleTips.setText("未开启定位权限");
                titleTips.setVisibility(View.VISIBLE);
            } else if (!LocationUtils.isLocationEnabled(getActivity())) {
                titleTips.setText("未开启定位服务");
                titleTips.setVisibility(View.VISIBLE);
            } else {
                titleTips.setVisibility(View.GONE);
            }
        } else {
            titleTips.setVisibility(View.GONE);
        }
    }

    public final void updateWeatherBackground(int weatherCode, int isNight) {
        // Redraws only when the pair changes. With (3, 0) then (3, 0) the second call does
        // nothing; with (3, 1) next it redraws the night variant.
        if (lastWeatherType != weatherCode || lastIsNight != isNight) {
            lastWeatherType = weatherCode;
            lastIsNight = isNight;
            // a night flag of 1 selects the night variant
            weatherBgLayout.setBackgroundResource(WeatherIconMapper.getBackgroundRes(weatherCode, isNight == 1));
            WeatherIconMapper.applyWeatherAnimation(weatherAnimation, weatherCode, isNight == 1);
        }
    }

    /**
     * Called from the WeatherDataEvent handler. It does nothing until a presenter exists.
     */
    public final void requestCityWeather() {
        if (presenter != null) {
            presenter.requestWeather(this);
        }
    }
}
