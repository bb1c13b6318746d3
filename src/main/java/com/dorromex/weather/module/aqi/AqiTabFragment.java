/*
 * Shows the air-quality tab as a pull-to-refresh list whose rows arrive from AqiTabPresenter as
 * BaseWeatherModel items and are handed to AqiListAdapter. initView finds the views and
 * onActivityCreated then wires the adapter, the refresh listener, the city title and the status
 * bar, so initView has to have run first. Each time the tab is shown again it scrolls to the top,
 * rewrites the title from CityManager and asks the presenter to fetch again. The presenter reports
 * back through showAqiData, hideLoading and updateBackground, and the first two also end any
 * running refresh animation. Ad rows still on screen are told to hide when the view is torn down.
 */
package com.dorromex.weather.module.aqi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.weather.module.aqi.adapter.AqiListAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.AdViewHolder;

import app.core.weather.module.aqi.presenter.AqiTabPresenter;
import app.core.weather.module.aqi.view.AqiTabView;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.weather.util.AqiLevelHelper;

import java.util.List;

public class AqiTabFragment extends BaseMvpFragment<AqiTabPresenter> implements AqiTabView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public AqiListAdapter listAdapter;
    public TextView cityTitleView;
    public LinearLayout rootLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_aqi_tab;
    }

    public static AqiTabFragment createInstance() {
        return new AqiTabFragment();
    }

    @Override
    public AqiTabPresenter createPresenter() {
        return new AqiTabPresenter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout_aqi);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_aqi);
        cityTitleView = (TextView) view.findViewById(R.id.tv_city_title);
        rootLayout = (LinearLayout) view.findViewById(R.id.root_aqi);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is only created here, so showAqiData checks it for null in case data arrives
        // before this point.
        listAdapter = new AqiListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(listAdapter);
        // Pull-to-refresh only.
        refreshLayout.setEnableLoadMore(false);
        // A pull calls refreshAqi, and the spinner stays up until showAqiData or hideLoading calls
        // finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refreshAqi();
            }
        });
        // refreshCityTitle also calls fetchAqi, so the first load of data starts here.
        refreshCityTitle();
        initStatusBar();
    }

    /**
     * The status bar view lives in this fragment's layout, so nothing is done while getView() is
     * null; it is made fully transparent with light icons.
     */
    public final void initStatusBar() {
        if (getView() != null) {
            ImmersionBar.with(getActivity())
                    .statusBarView(getView().findViewById(R.id.weather_status_bar_view))
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .statusBarAlpha(0f)
                    .init();
        }
    }

    @Override
    public void onDestroyView() {
        // release the ads of the holders that are still bound
        if (recyclerView != null && listAdapter != null) {
            // findViewHolderForAdapterPosition returns null for positions that are not laid out,
            // so only holders currently bound get hideAd; this runs before super so the
            // RecyclerView still holds them.
            for (int i = 0; i < listAdapter.getItemCount(); i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder != null && viewHolder instanceof AdViewHolder) {
                    ((AdViewHolder) viewHolder).hideAd();
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again after hide, and uses recyclerView without a null
        // check, so it expects the view to exist.
        if (!hidden) {
            recyclerView.scrollToPosition(0);
            refreshCityTitle();
            initStatusBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showAqiData(List<BaseWeatherModel> models) {
        // The refresh is marked successful even when the adapter is not yet set and the models are
        // dropped.
        refreshLayout.finishRefresh(true);
        if (listAdapter != null) {
            listAdapter.setData(models);
        }
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh as failed and leaves the current rows in place.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void updateBackground(float aqi) {
        // The whole tab background is picked by AQI level through AqiLevelHelper.
        rootLayout.setBackgroundResource(AqiLevelHelper.getBackgroundRes(aqi));
    }

    public final void refreshCityTitle() {
        City city = CityManager.getInstance().getCurrentCity();
        // With no current city or an empty name, the title is set to an empty string so an earlier
        // city's name does not stay on screen.
        if (city != null && !TextUtils.isEmpty(city.getName())) {
            cityTitleView.setText(city.getName());
        } else {
            cityTitleView.setText("");
        }
        // The presenter may not exist yet, in which case only the title is updated and no fetch
        // starts.
        if (presenter != null) {
            presenter.fetchAqi();
        }
    }
}
