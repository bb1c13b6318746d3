/*
 * Both requests run on the IO scheduler and deliver on the main thread, and each result reaches
 * the view only while one is attached. The city lists are fetched on each call. Searches keep
 * their subscription in search, so a newer keyword cancels an older one.
 */
package f.w.c.g.b.g;

import com.dorromex.common.base.mvp.BasePresenter;
import com.dorromex.weather.module.city.bean.AreaInfo;

import app.common.weather.api.ApiClient;
import f.w.c.g.b.h.SelectCityView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the add-city screen's lists from the server, and searches its city list.
 */
public class SelectCityPresenter extends BasePresenter<SelectCityView> {

    /**
     * The latest search subscription. Disposing it stops its callbacks from reaching the view.
     */
    private Disposable search;

    public void requestCityData() {
        ApiClient.getInstance().getApiService().getSelectCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mView != null) {
                        mView.showCityTabs(response.data.hotCities, response.data.levelCities);
                    }
                }, error -> {
                    if (mView != null) {
                        mView.showError();
                    }
                });
    }

    /**
     * The answer to an earlier keyword that is still on its way is dropped.
     */
    public void searchCity(String keyword) {
        if (search != null) {
            search.dispose();
        }
        search = ApiClient.getInstance().getApiService().searchCity(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Each result is tagged with the keyword it answered before the view gets the
                    // list.
                    for (AreaInfo info : response.data) {
                        info.keyword = keyword;
                    }
                    if (mView != null) {
                        mView.showSearchResult(keyword, response.data);
                    }
                }, error -> {
                    if (mView != null) {
                        // A failed search reaches the view as a null result for that keyword, not
                        // through showError.
                        mView.showSearchResult(keyword, null);
                    }
                });
    }
}
