package lib.app.weather.module.home.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.dorromex.common.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import lib.app.weather.module.home.bean.menu.MenuCityItem;
import lib.app.weather.module.home.view.HomepageView;

/**
 * The home screen's logic: the tab fragments, the drawer's city list and the intents that
 * open the home screen.
 */
public class HomepagePresenter extends BasePresenter<HomepageView> {

    /**
     * Each tab's fragment, by the tag of the tab (tab_weather, tab_fifteen, tab_forty, tab_aqi,
     * tab_calendar, tab_news, tab_mine), made by the fragment's own factory.
     */
    public static final Map<String, Supplier<Fragment>> TAB_FRAGMENTS = new HashMap<>();

    /**
     * Shows the tab's fragment, made the first time, and hides the others; a tab whose fragment
     * has no factory leaves the screen as it is.
     */
    public void switchFragment(FragmentManager fragmentManager, String tag) {
        Fragment target = fragmentManager.findFragmentByTag(tag);
        if (target == null) {
            Supplier<Fragment> factory = TAB_FRAGMENTS.get(tag);
            if (factory == null) {
                return;
            }
            target = factory.get();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (String other : TAB_FRAGMENTS.keySet()) {
            Fragment fragment = fragmentManager.findFragmentByTag(other);
            if (fragment != null && fragment != target) {
                transaction.hide(fragment);
            }
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.frame_home_content, target, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The drawer's rows: the cities, the locate row while no city is located, then the add row.
     */
    public void loadCityList() {
        List<MenuCityItem> items = new ArrayList<>();
        for (City city : CityManager.getInstance().getCityList()) {
            items.add(new MenuCityItem(MenuCityItem.TYPE_CITY, city));
        }
        if (CityManager.getInstance().getLocatedCity() == null) {
            items.add(new MenuCityItem(MenuCityItem.TYPE_LOCATION, null));
        }
        items.add(new MenuCityItem(MenuCityItem.TYPE_ADD_CITY, null));
        if (mView != null) {
            mView.showCityList(items);
        }
    }

    public void onMenuOpened() {
        loadCityList();
    }

    /**
     * An opened push carries the page to open (intent_from 1000, intent_extra the route).
     */
    public void handleIntent(Intent intent) {
        if (intent == null || intent.getIntExtra("intent_from", 0) != 1000) {
            return;
        }
        String uiAction = intent.getStringExtra("intent_extra");
        if (!TextUtils.isEmpty(uiAction) && uiAction.startsWith("/")) {
            ARouter.getInstance().build(uiAction).navigation();
        }
    }
}
