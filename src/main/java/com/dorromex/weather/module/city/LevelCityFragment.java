package com.dorromex.weather.module.city;

import android.view.View;

import com.dorromex.weather.module.city.bean.AreaInfo;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import app.common.weather.api.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The level by level tab of the add-city screen: a province opens its cities, a city its
 * counties, each level from the server; the level's title goes back up. A city without a next
 * level is added as on the hot cities tab.
 */
public class LevelCityFragment extends HotCityFragment {

    /**
     * The lists of the levels above the one shown, the nearest first.
     */
    public final Deque<List<AreaInfo>> upperLevels = new ArrayDeque<>();

    private final CompositeDisposable levelRequests = new CompositeDisposable();

    public static LevelCityFragment newInstance(List<AreaInfo> cities) {
        return withCities(new LevelCityFragment(), cities);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // The only child click of the list is the level title's way back.
        cityAdapter.setOnItemChildClickListener((v, info, position) -> {
            if (!upperLevels.isEmpty()) {
                cityAdapter.setData(upperLevels.pop());
            }
        });
    }

    @Override
    public void onAreaClick(AreaInfo info) {
        if (info == null || info.getNextAreaType() != AreaInfo.NEXT_LEVEL) {
            super.onAreaClick(info);
            return;
        }
        // On a failed request the level shown stays.
        levelRequests.add(ApiClient.getInstance().getApiService().getLevelCity(info.getAreaId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    upperLevels.push(cityAdapter.items);
                    cityAdapter.setData(response.data);
                }, error -> {
                }));
    }

    @Override
    public void onDestroyView() {
        levelRequests.clear();
        super.onDestroyView();
    }
}
