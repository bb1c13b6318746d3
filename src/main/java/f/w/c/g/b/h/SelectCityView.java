package f.w.c.g.b.h;

import com.dorromex.weather.module.city.bean.AreaInfo;

import java.util.List;

/**
 * The add-city screen as its presenter sees it.
 */
public interface SelectCityView {

    void showCityTabs(List<AreaInfo> hotCities, List<AreaInfo> levelCities);

    void showError();

    void showSearchResult(String keyword, List<AreaInfo> result);
}
