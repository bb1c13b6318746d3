package lib.app.weather.module.home.view;

import java.util.List;

import lib.app.weather.module.home.bean.menu.MenuCityItem;

/**
 * The home screen as its presenter sees it: the drawer's city list.
 */
public interface HomepageView {
    void refreshCityList();

    void showCityList(List<MenuCityItem> cities);

    void setDrawerLocked(boolean locked);
}
