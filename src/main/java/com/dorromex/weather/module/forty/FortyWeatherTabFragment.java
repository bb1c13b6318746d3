/*
 * Hosts the forty-day weather tab: a pull-to-refresh list of sections drawn by FortyTabAdapter and
 * fed by FortyTabPresenter through the FortyTabView callbacks. onViewCreated builds the list,
 * fills the location header and status bar, then asks the presenter to loadData. Each time the
 * fragment is shown again, onHiddenChanged refreshes the header and status bar and calls
 * presenter.onVisible. Pulling down calls presenter.refresh, and showTabData or finishRefresh
 * stops the refresh spinner. The adapter gets the child fragment manager so that the calendar
 * section can nest its page fragments inside this fragment.
 */
package com.dorromex.weather.module.forty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.weather.module.forty.adapter.FortyTabAdapter;
import com.dorromex.weather.module.forty.adapter.viewholder.FortyCalendarViewHolder;
import com.dorromex.weather.module.forty.bean.FortyBean;

import app.core.weather.module.forty.contract.FortyTabView;
import app.core.weather.module.forty.presenter.FortyTabPresenter;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;

import java.util.List;

public class FortyWeatherTabFragment extends BaseMvpFragment<FortyTabPresenter> implements FortyTabView {


    /**
     * Takes no arguments; the bundle stays empty.
     */
    public static FortyWeatherTabFragment newInstance() {
        Bundle args = new Bundle();

        FortyWeatherTabFragment fragment = new FortyWeatherTabFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public SmartRefreshLayout refreshLayout;


    public ImageView locationIcon;
    public TextView locationTitle;
    public RecyclerView recyclerView;
    public FortyTabAdapter tabAdapter;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        refreshLayout = rootView.findViewById(R.id.refresh_layout_forty_tab);
        locationIcon = rootView.findViewById(R.id.img_location);
        locationTitle = rootView.findViewById(R.id.tv_location_title);
        recyclerView = rootView.findViewById(R.id.recycler_forty);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_forty;
    }

    @Override
    public void initListener() {
        super.initListener();
        // pull to refresh
        refreshLayout.setOnRefreshListener(layout -> {
            // The presenter is checked on each pull, so a refresh gesture before it exists is
            // ignored and the spinner stays until finishRefresh or showTabData.
            if (presenter != null) {
                presenter.refresh();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the switch to visible does work, since the city or status bar may have changed
        // while the tab was hidden; hiding does nothing.
        if (!hidden) {
            updateLocation();
            updateStatusBar();
            if (presenter != null) {
                presenter.onVisible();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();

        updateLocation();
        updateStatusBar();

        // Loading starts only after setupRecycler, so tabAdapter exists when showTabData arrives.
        if (presenter != null) {
            presenter.loadData();
        }
    }


    public final void updateLocation() {
        // A null current city leaves the header as it was; the location icon shows only for a
        // located city, and a null name keeps the previous title text.
        City city = CityManager.getInstance().getCurrentCity();
        {
            if (city != null) {
                locationIcon.setVisibility(city.isLocated() ? View.VISIBLE : View.GONE);
                if (city.getCityName() != null) {
                    locationTitle.setText(city.getCityName());
                }
            }
        }
    }

    public final void updateStatusBar() {
        // getView is null before the view is created or after it is destroyed, and the status bar
        // is then left alone.
        if (getView() != null) {
            ImmersionBar.with(getActivity())
                    .statusBarView(getView().findViewById(R.id.weather_status_bar_view))
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .statusBarAlpha(0f)
                    .init();
        }
    }

    public final void setupRecycler() {
        // Only pull-down refresh is offered; the list never loads more pages.
        refreshLayout.setEnableLoadMore(false);
        // The provider calls getChildFragmentManager when a calendar holder asks for it, not when
        // the adapter is built.
        tabAdapter = new FortyTabAdapter(new FortyCalendarViewHolder.FragmentManagerProvider() {
            @Override public FragmentManager getFragmentManager() {
                return getChildFragmentManager();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(tabAdapter);
    }

    @Override
    public FortyTabPresenter createPresenter() {
        return new FortyTabPresenter();
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showTabData(FortyBean bean, List<FortyTabAdapter.TabItem> itemList) {
        if (tabAdapter != null) {
            tabAdapter.setData(itemList);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void refreshList() {
        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
        }
    }
}
