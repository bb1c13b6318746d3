/*
 * Shows one city's weather page: a pull-to-refresh outer list of weather sections, whose last item
 * can hold an inner news list, plus a floating ad. onCreate reads the city from the arguments,
 * initView finds the views, and onActivityCreated builds the adapter and listeners. Each onResume
 * reloads data through the presenter, which answers via showWeatherModels or hideRefreshing.
 * Scroll and collapse changes are broadcast on EventBus, pull-to-refresh is switched off while the
 * list is collapsed, and the floating ad hides during scrolling.
 */
package com.dorromex.weather.module.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.baselib.weight.nestrecyclerview.ChildRecyclerView;
import com.dorromex.baselib.weight.nestrecyclerview.ParentRecyclerView;
import com.dorromex.weather.mid.ad.sdk.floatad.WeatherFloatAdView;
import com.dorromex.weather.module.weather.adapter.WeatherPageListAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.AdViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.NewsViewHolder;
import com.dorromex.weather.module.weather.presenter.WeatherPagePresenter;

import app.common.base.log.Logger;
import app.core.base.display.DisplayUtils;
import app.platform.base.account.UserManager;
import com.app.base.common.EventBus;
import com.lanberia.library_ui.recyclerview.nestrecyclerview.nestrecyclerview.ChangeListener;
import app.common.weather.module.city.manager.bean.City;
import app.core.weather.module.event.ScrollStateEvent;
import com.app.weather.module.event.NestedScrollEvent;
import com.app.weather.module.weather.view.WeatherPageView;

import java.util.List;

public class WeatherPageFragment extends BaseMvpFragment<WeatherPagePresenter>
        implements WeatherPageView {

    /**
     * The city for this page, read from the arg_area argument in onCreate; it stays null if none
     * was passed.
     */
    public City area;

    public ParentRecyclerView recyclerView;//外层
    public SmartRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public WeatherPageListAdapter listAdapter;
    public WeatherFloatAdView floatAdView;

    /**
     * The city travels as a Serializable argument, so it comes back when the framework recreates
     * the fragment.
     */
    public static WeatherPageFragment newInstance(City city) {
        WeatherPageFragment fragment = new WeatherPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_area", city);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public WeatherPagePresenter createPresenter() {
        return new WeatherPagePresenter();
    }

    /**
     * Does nothing until the view has been built, because recyclerView is still null before then.
     */
    public void resetNestedScroll() {
        if (null != recyclerView) {
            recyclerView.resetScroll();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_page;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        recyclerView = rootView.findViewById(R.id.recycler_weather);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        floatAdView = rootView.findViewById(R.id.frame_float_ad);
        //海外城市与国内城市的浮动广告底部间距不同
        if(null != area){
            // The cast requires floatAdView to sit inside a RelativeLayout. The changed margin
            // takes effect at the next layout pass.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)floatAdView.getLayoutParams();
            if(null != lp){
                if(area.isOversea()){
                    lp.bottomMargin = DisplayUtils.dpToPx(getActivity(),300);
                }else{
                    lp.bottomMargin = DisplayUtils.dpToPx(getActivity(),255);
                }
            }
        }

        // Tells the outer list which inner list should receive nested scrolling. That is the news
        // holder's current list when the news holder is the last adapter item and is currently
        // bound; otherwise it is null.
        recyclerView.childProvider = new ParentRecyclerView.ChildProvider() {
            @Override
            public ChildRecyclerView getChildView() {
                try {
                    // The news section is looked up at the last position. With no items nothing is
                    // bound, so no holder is found and null is returned.
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition
                            (getListAdapter(WeatherPageFragment.this).getItemCount() - 1);
                    if (viewHolder instanceof NewsViewHolder) {
                        return ((NewsViewHolder)viewHolder).getCurrentRecyclerView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            area = (City) getArguments().getSerializable("arg_area");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Logger.debug("WeatherPage", "onCreateView");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The float ad is released before its view goes away.
        if(null != floatAdView){
            floatAdView.destroyAd();
        }
        //隐藏列表中的广告
        if(null != recyclerView && null != listAdapter){
            // Only holders currently attached to the list are found; items scrolled off screen
            // return null and are skipped.
            for(int index = 0 ; index < listAdapter.getItemCount() ; index ++){
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
                if(null != viewHolder && viewHolder instanceof AdViewHolder){
                    ((AdViewHolder)viewHolder).hideAd();
                }
            }

        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Weather data is reloaded on every resume, not just the first.
        if (presenter != null) {
            presenter.loadWeatherData(this, area);
        }

        updateFloatAdVisibility();
        // If the first visible item is past position 0, the list has scrolled away from the top
        // and false is posted. At the top, or with an empty list where the position is -1, true is
        // posted.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (null != layoutManager && layoutManager.findFirstVisibleItemPosition() > 0) {
            EventBus.getDefault().post(new NestedScrollEvent(false));
        } else {
            EventBus.getDefault().post(new NestedScrollEvent(true));
        }
    }

    @Override
    public void showWeatherModels(List<BaseWeatherModel> models) {
        // Ends the pull-to-refresh animation as successful before handing the new sections to the
        // adapter.
        refreshLayout.finishRefresh(true);
        listAdapter.setData(models);
    }

    @Override
    public void hideRefreshing() {
        // Ends the refresh animation marked as failed, leaving the current list content in place.
        refreshLayout.finishRefresh(false);
    }

    public final void initRecyclerView() {
        refreshLayout.setEnableLoadMore(false);
        // The adapter gets the child fragment manager, so fragments inside list items are tied to
        // this fragment's lifecycle.
        listAdapter = new WeatherPageListAdapter(getChildFragmentManager());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
        recyclerView.init(getActivity());
        // Pull-to-refresh calls fetchWeather, whereas onResume calls loadWeatherData. The float ad
        // state is rechecked right after the request call.
        refreshLayout.setOnRefreshListener(layout -> {
            if (presenter != null) {
                presenter.fetchWeather(WeatherPageFragment.this, area);
                updateFloatAdVisibility();
            }
        });

        recyclerView.setChangeListener(new ChangeListener() {
            @Override
            public void onStateChanged(State state) {
                // Collapsing turns refresh off, so a downward drag no longer triggers
                // pull-to-refresh. States other than collapsed or expanded leave the switch as it
                // was.
                if (state == State.COLLAPSED) {
                    refreshLayout.setEnableRefresh(false);
                } else if (state == State.EXPANDED) {
                    refreshLayout.setEnableRefresh(true);
                }
                // The tab hears it at once, also when back to top expands the page without a
                // scroll.
                EventBus.getDefault().post(new ScrollStateEvent(state));
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The float ad slides out while the list is dragging or settling, and is scheduled
                // to reappear once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    floatAdView.scheduleShow();
                } else {
                    floatAdView.slideOut();
                }

                // The collapse state is posted on every scroll state change, not only when it
                // actually changes.
                if (WeatherPageFragment.this.recyclerView.isCollapsed()) {
                    EventBus.getDefault().post(new ScrollStateEvent(ChangeListener.State.COLLAPSED));
                } else {
                    EventBus.getDefault().post(new ScrollStateEvent(ChangeListener.State.EXPANDED));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) WeatherPageFragment.this.recyclerView.getLayoutManager();
                if (null != layoutManager && layoutManager.findFirstVisibleItemPosition() > 0) {
                    EventBus.getDefault().post(new NestedScrollEvent(false));
                } else {
                    EventBus.getDefault().post(new NestedScrollEvent(true));
                }
            }
        });

        // News items get the child fragment manager through this provider when they need to host
        // fragments.
        listAdapter.setNewsListener(new NewsViewHolder.FragmentManagerProvider() {

            @Override
            public FragmentManager getFragmentManager() {
                return getChildFragmentManager();
            }
        });

    }

    public final void updateFloatAdVisibility() {
        // For logged-in users the ad is shown and loaded again on each call; for everyone else it
        // is removed from layout with GONE.
        if (UserManager.getInstance().isLogin()) {
            if (floatAdView != null) {
                floatAdView.setVisibility(View.VISIBLE);
                floatAdView.loadAd(getActivity());
            }
        } else {
            if (floatAdView != null) {
                floatAdView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static accessor the child provider uses to reach a given fragment's adapter.
     */
    public static WeatherPageListAdapter getListAdapter(WeatherPageFragment weatherPageFragment) {
        return weatherPageFragment.listAdapter;
    }
}
