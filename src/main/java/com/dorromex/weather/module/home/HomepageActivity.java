/*
 * Hosts the main screen: a bottom navigation bar whose items pick a fragment through the
 * presenter, and a full-width side drawer that lists the user's cities. onCreate binds the views,
 * builds the tabs from app config or a fixed five-tab fallback, and sets up the city list. It then
 * subscribes to bus events, shows the home tab and starts the ad and startup work. Tab changes
 * from the bar and from TabEvent both end in switchTab, which turns a menu id into a tag string.
 * City data reaches the adapter through showCityList and refreshCityList. Every bus subscription
 * is keyed on this activity and dropped together in onDestroy.
 */
package com.dorromex.weather.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.base.common.EventBus;
import com.app.weather.feature.event.TabEvent;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dongchu.zfweather.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorromex.baselib.base.mvp.BaseMVPActivity;
import com.dorromex.weather.mid.appconfig.bean.AppConfigBean;
import com.dorromex.weather.module.home.adapter.MenuCityAdapter;

import lib.adsdk.core.ad.AdConfig;
import lib.adsdk.core.cache.OperationAdCache;
import lib.app.ad.manager.AdManager;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.base.AppContext;
import app.core.base.display.DisplayUtils;
import app.platform.base.account.UserManager;
import lib.app.base.arch.mvp.BaseView;
import lib.app.base.ui.statusbar.StatusBarUtils;
import lib.app.weather.mid.appconfig.AppConfigManager;
import lib.app.weather.module.event.CityChangeEvent;
import lib.app.weather.module.event.MenuDrawerEvent;
import lib.app.weather.module.event.RefreshEvent;
import lib.app.weather.module.fifteen.store.CityStore;
import lib.app.weather.module.home.bean.menu.MenuCityItem;
import lib.app.weather.module.home.presenter.HomepagePresenter;
import lib.app.weather.module.home.view.HomepageView;
import lib.app.weather.module.tab.helper.HomeHelper;
import lib.app.weather.startup.StartupHelper;
import lib.app.weather.widget.dialog.ExitDialog;

import java.util.List;

/**
 * @Description 应用主页（壳页面）：底部Tab + 左侧城市菜单
 */
@Route(path = "/weather/homepage")
public class HomepageActivity extends BaseMVPActivity<HomepagePresenter> implements HomepageView, BaseView {

    public BottomNavigationView bottomNavigation;

    public DrawerLayout drawerLayout;

    public View slidingMenuView;

    public RecyclerView menuCityRecycler;

    public ImageView closeButton;

    public RelativeLayout searchLayout;

    public TextView editButton;

    public LinearLayout settingLayout;

    public LinearLayout feedbackLayout;

    /**
     * Created and given this activity in onCreate before any view is bound. No other method in
     * this class uses it.
     */
    public HomeHelper homeHelper;

    /**
     * Created in initCityMenu and null before that, which is why the listeners and the view
     * callbacks check it.
     */
    public MenuCityAdapter cityAdapter;

    /**
     * Created lazily by initAd and released in onDestroy.
     */
    public AdManager adManager;





    /**
     * Both drawer helpers check the current state first, so repeated open or close requests from
     * events or buttons have no effect.
     */
    public final void openMenuDrawer() {
        if (!drawerLayout.isDrawerOpen(slidingMenuView)) {
            drawerLayout.openDrawer(slidingMenuView);
        }
    }

    public final void closeMenuDrawer() {
        if (drawerLayout.isDrawerOpen(slidingMenuView)) {
            drawerLayout.closeDrawer(slidingMenuView);
        }
    }

    /**
     * Needs setContentView to have run first, because every other init method reads these fields.
     */
    public final void bindViews() {
        bottomNavigation = findViewById(R.id.bottom_navigation_main);
        slidingMenuView = findViewById(R.id.rel_sliding_menu);
        drawerLayout = findViewById(R.id.drawer_layout_home);
        menuCityRecycler = findViewById(R.id.recycler_menu_city);
        closeButton = findViewById(R.id.img_close);
        searchLayout = findViewById(R.id.rel_search);
        editButton = findViewById(R.id.tv_edit);
        settingLayout = findViewById(R.id.linear_setting);
        feedbackLayout = findViewById(R.id.linear_feedback);
    }

    public final void initBottomTabs() {
        List<AppConfigBean.Tab> tabList = AppConfigManager.getInstance().getTabs();
        // Config tabs are used only when there are 3 to 5 of them. A null list, or one with 2 or 6
        // entries, falls back to the fixed set of weather, 40-day, air, calendar and mine, which
        // has no 15-day or news tab.
        if (tabList == null || tabList.size() < 3 || tabList.size() > 5) {
            // A null tint keeps the selector drawables' own colors instead of tinting them with
            // the bar's color.
            bottomNavigation.setItemIconTintList(null);
            bottomNavigation.getMenu().add(0, R.id.tab_id_home, 0, "天气");
            bottomNavigation.getMenu().findItem(R.id.tab_id_home).setIcon(R.drawable.selector_tab_weather);
            bottomNavigation.getMenu().add(0, R.id.tab_id_forty, 0, "40日");
            bottomNavigation.getMenu().findItem(R.id.tab_id_forty).setIcon(R.drawable.selector_tab_forty);
            bottomNavigation.getMenu().add(0, R.id.tab_id_aqi, 0, "空气");
            bottomNavigation.getMenu().findItem(R.id.tab_id_aqi).setIcon(R.drawable.selector_tab_aqi);
            bottomNavigation.getMenu().add(0, R.id.tab_id_calendar, 0, "日历");
            bottomNavigation.getMenu().findItem(R.id.tab_id_calendar).setIcon(R.drawable.selector_tab_calendar);
            bottomNavigation.getMenu().add(0, R.id.tab_id_mine, 0, "我的");
            bottomNavigation.getMenu().findItem(R.id.tab_id_mine).setIcon(R.drawable.selector_tab_mine);
        } else {
            bottomNavigation.setItemIconTintList(null);
            for (AppConfigBean.Tab tab : tabList) {
                // Null entries, empty types and unknown types add nothing, so a list of valid size
                // can still produce fewer than three items.
                if (tab == null || TextUtils.isEmpty(tab.getType())) {
                    continue;
                }
                switch (tab.getType()) {
                    case "weather":
                        bottomNavigation.getMenu().add(0, R.id.tab_id_home, 0, "天气");
                        bottomNavigation.getMenu()
                                .findItem(R.id.tab_id_home)
                                .setIcon(R.drawable.selector_tab_weather);
                        break;
                    case "fifteen":
                        bottomNavigation.getMenu().add(0, R.id.tab_id_fifteen, 0, "15日");
                        bottomNavigation.getMenu()
                                .findItem(R.id.tab_id_fifteen)
                                .setIcon(R.drawable.selector_tab_day);
                        break;
                    case "forty":
                        bottomNavigation.getMenu().add(0, R.id.tab_id_forty, 0, "40日");
                        bottomNavigation.getMenu()
                                .findItem(R.id.tab_id_forty)
                                .setIcon(R.drawable.selector_tab_forty);
                        break;
                    case "aqi":
                        bottomNavigation.getMenu().add(0, R.id.tab_id_aqi, 0, "空气");
                        bottomNavigation.getMenu()
                                .findItem(R.id.tab_id_aqi)
                                .setIcon(R.drawable.selector_tab_aqi);
                        break;
                    case "calendar":
                        bottomNavigation.getMenu().add(0, R.id.tab_id_calendar, 0, "日历");
                        bottomNavigation.getMenu()
                                .findItem(R.id.tab_id_calendar)
                                .setIcon(R.drawable.selector_tab_calendar);
                        break;
                    case "news":
                        bottomNavigation.getMenu().add(0, R.id.tab_id_news, 0, "咨询");
                        bottomNavigation.getMenu()
                                .findItem(R.id.tab_id_news)
                                .setIcon(R.drawable.selector_tab_new);
                        break;
                    case "my":
                        bottomNavigation.getMenu().add(0, R.id.tab_id_mine, 0, "我的");
                        bottomNavigation.getMenu()
                                .findItem(R.id.tab_id_mine)
                                .setIcon(R.drawable.selector_tab_mine);
                        break;
                    default:
                        break;
                }

            }
        }
        // Returning true marks the tapped item as selected. The same listener also fires when a
        // TabEvent calls setSelectedItemId.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            switchTab(item.getItemId());
            return true;
        });
    }

    public final void initCityMenu() {
        cityAdapter = new MenuCityAdapter();
        cityAdapter.setOnItemChildClickListener((v, data, position) -> {
            if (v.getId() == R.id.tv_weather_delete) {
                List<City> cityList = CityManager.getInstance().getCityList();
                // Deleting is refused while one city or none remains, so the menu can never empty
                // the list.
                if (cityList == null || cityList.size() <= 1) {
                    ToastUtils.showShort("至少要保留一个城市");
                    return;
                }

                if (data != null) {
                    CityManager.getInstance().removeCity(data.getCity());
                }
            }
        });

        // Selecting a city stores its id as the selected city, broadcasts a CityChangeEvent and
        // closes the drawer.
        cityAdapter.setOnItemClickListener((item, position) -> {
            if (item != null && item.getCity() != null) {
                CityManager.getInstance().setSelectedCity(item.getCity().getCityId());
                EventBus.getDefault().post(new CityChangeEvent(CityChangeEvent.TYPE_SELECTED));
                closeMenuDrawer();
            }
        });

        menuCityRecycler.setLayoutManager(new LinearLayoutManager(this));
        menuCityRecycler.setAdapter(cityAdapter);

        if (slidingMenuView != null) {
            ViewGroup.LayoutParams params = slidingMenuView.getLayoutParams();
            if (params == null) {
                params = new DrawerLayout.LayoutParams(
                        DrawerLayout.LayoutParams.MATCH_PARENT,
                        DrawerLayout.LayoutParams.MATCH_PARENT
                );
                ((DrawerLayout.LayoutParams) params).gravity = Gravity.START;
            }
            // The drawer is stretched to the full screen width. If the view has no layout params,
            // match-parent params anchored at the start edge are created first, so the drawer
            // still slides in from that side.
            params.width = DisplayUtils.getScreenWidth(AppContext.getInstance());
            slidingMenuView.setLayoutParams(params);
        }


        // Initial load of the list. The same call repeats on city-change, city-list-change and
        // refresh events.
        if (presenter != null) {
            presenter.loadCityList();
        }
    }

    public final void registerEvents() {
        EventBus.getDefault().subscribe(this, TabEvent.class, event -> {
            if (event != null) {
                // Tab strings are mapped to bar ids, and setSelectedItemId then runs the selection
                // listener and so switchTab. Strings not listed here, including tab_mine, are
                // ignored.
                switch (event.tab) {
                    case "tab_fifteen":
                        // The city id is stored before switching. If the 15-day tab is missing, as
                        // in the fallback set, setSelectedItemId finds no item and only the id is
                        // stored.
                        String selectedCityId = event.cityId;
                        CityStore.getInstance().setCityId(selectedCityId);
                        bottomNavigation.setSelectedItemId(R.id.tab_id_fifteen);
                        break;
                    case "tab_weather":
                        bottomNavigation.setSelectedItemId(R.id.tab_id_home);
                        break;
                    case "tab_calendar":
                        bottomNavigation.setSelectedItemId(R.id.tab_id_calendar);
                        break;
                    case "tab_news":
                        bottomNavigation.setSelectedItemId(R.id.tab_id_news);
                        break;
                    case "tab_aqi":
                        bottomNavigation.setSelectedItemId(R.id.tab_id_aqi);
                        break;
                    case "tab_forty":
                        bottomNavigation.setSelectedItemId(R.id.tab_id_forty);
                        break;
                    default:
                        break;
                }

            }
        });
        EventBus.getDefault().subscribe(this, MenuDrawerEvent.class, event -> {
            if (event == null) {
                return;
            }
            if (event.open) {
                openMenuDrawer();
            } else {
                closeMenuDrawer();
            }
        });

        EventBus.getDefault().subscribe(this, CityChangeEvent.class, event -> {
            if (event == null) {
                return;
            }
            // Reloads only when the event reports a change to the list or to a city.
            if (event.isCityListChanged() || event.isCityChanged()) {
                if (presenter != null) {
                    presenter.loadCityList();
                }
            }
        });
        EventBus.getDefault().subscribe(this, RefreshEvent.class, event -> {
            if (presenter != null) {
                presenter.loadCityList();
            }
        });
        closeButton.setOnClickListener(v -> closeMenuDrawer());
        searchLayout.setOnClickListener(v -> CityManager.getInstance().openCitySearch());

        // After each toggle the label follows the adapter's edit mode, showing the done text while
        // editing.
        editButton.setOnClickListener(v -> {
            if (cityAdapter != null) {
                cityAdapter.toggleEditMode();
                editButton.setText(cityAdapter.isEditMode() ? "完成" : "编辑");
            }
        });

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                if (presenter != null) {
                    presenter.onMenuOpened();
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing the drawer always leaves edit mode and resets the label, so the drawer
                // reopens in normal mode.
                if (cityAdapter != null) {
                    cityAdapter.cancelEditMode();
                    editButton.setText(cityAdapter.isEditMode() ? "完成" : "编辑");
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        settingLayout.setOnClickListener(v -> ARouter.getInstance().build("/weather/setting").navigation());
        feedbackLayout.setOnClickListener(v -> ARouter.getInstance().build("/base/feedback").navigation());
    }


    /**
     * The first key takes priority: when it is enabled it is shown with preloading. Otherwise the
     * second key is tried without preloading, and when neither is enabled no ad is shown. The same
     * manager is reused across calls.
     */
    public final void initAd() {
        if (adManager == null) {
            adManager = new AdManager();
        }
        if (OperationAdCache.getInstance().isAdEnabled("1001tableTX")){
            AdConfig.Builder builder = new AdConfig.Builder();
            builder.setAdKey("1001tableTX");
            builder.setPreload(true);
            AdConfig adConfig = builder.build();
            adManager.show(HomepageActivity.this,adConfig);
        }else if (OperationAdCache.getInstance().isAdEnabled("1001tableAA")){
            AdConfig.Builder builder = new AdConfig.Builder();
            builder.setAdKey("1001tableAA");
            AdConfig adConfig = builder.build();
            adManager.show(HomepageActivity.this,adConfig);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first, then the views, then the tabs and city menu. registerEvents
        // follows them because its listeners reach those views and the adapter. The home tab is
        // then selected directly through switchTab, which does nothing without a presenter.
        setContentView(R.layout.activity_main);
        homeHelper = new HomeHelper();
        homeHelper.init(this);
        bindViews();
        initBottomTabs();
        initCityMenu();
        registerEvents();
        switchTab(R.id.tab_id_home);
        initAd();
        StatusBarUtils.setColorForDrawer(this, ColorUtils.getColor(R.color.shallowBlue));
        StartupHelper.start();
        UserManager.getInstance().refresh();

        if (presenter != null) {
            presenter.handleIntent(getIntent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every bus subscription that registerEvents keyed on this activity, so no handler
        // runs against the destroyed views.
        EventBus.getDefault().unsubscribe(this);
        if (adManager != null){
            adManager.destroy();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never finishes the activity directly. It opens an exit dialog, and only the
        // dialog's exit callback calls finish. If building or showing the dialog throws, the
        // exception is printed and back is still consumed, so nothing happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                ExitDialog exitDialog = new ExitDialog(this);
                exitDialog.setExitListener(new ExitDialog.ExitListener() {
                    @Override
                    public void onExit() {
                        finish();
                    }
                });
                exitDialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void switchTab(int itemId) {
        if (presenter != null) {
            // The home id and any unmatched id use the weather tag. Example: tab_id_mine gives
            // tab_mine, while tab_id_home falls to default and stays tab_weather.
            String tag = "tab_weather";
            switch (itemId) {
                case R.id.tab_id_fifteen:
                    tag = "tab_fifteen";
                    break;
                case R.id.tab_id_forty:
                    tag = "tab_forty";
                    break;
                case R.id.tab_id_aqi:
                    tag = "tab_aqi";
                    break;
                case R.id.tab_id_news:
                    tag = "tab_news";
                    break;
                case R.id.tab_id_mine:
                    tag = "tab_mine";
                    break;
                case R.id.tab_id_calendar:
                    tag = "tab_calendar";
                    break;
                default:
                    break;
            }
            presenter.switchFragment(getSupportFragmentManager(), tag);
        }
    }


    @Override
    public void refreshCityList() {
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCityList(List<MenuCityItem> cities) {
        if (cityAdapter != null) {
            cityAdapter.setData(cities);
        }
    }

    @Override
    public void setDrawerLocked(boolean locked) {
        // Locked means held closed, so the drawer cannot be swiped open. Unlocking restores normal
        // swiping.
        drawerLayout.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public HomepagePresenter createPresenter() {
        return new HomepagePresenter();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Closes the drawer first, then passes the new intent to the presenter just as onCreate
        // does with the launch intent.
        super.onNewIntent(intent);
        closeMenuDrawer();
        if (presenter != null) {
            presenter.handleIntent(intent);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Shown on every resume while the app reports itself as a test version.
        if (AppContext.getInstance().isTestVersion()) {
            ToastUtils.showShort("测试版本");
        }
    }

}
