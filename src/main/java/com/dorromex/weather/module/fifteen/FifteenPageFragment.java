/*
 * Shows one day's page of the fifteen-day forecast as a nested list. newInstance packs a
 * FifteenWeather into the arguments and onCreate reads it back. onActivityCreated builds the
 * adapter, and the first onResume asks the presenter for the page data, which comes back through
 * showWeatherList into that adapter. Scroll-state changes are reported to an optional
 * PageStateListener: COLLAPSED when the list is at its bottom, EXPANDED otherwise. onDestroyView
 * hides the ad rows that still have a view.
 */
package com.dorromex.weather.module.fifteen;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.baselib.weight.nestrecyclerview.ParentRecyclerView;
import com.dorromex.weather.module.fifteen.adapter.FifteenPageListAdapter;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean.FifteenWeather;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.AdViewHolder;

import com.lanberia.library_ui.recyclerview.nestrecyclerview.nestrecyclerview.ChangeListener;
import core.app.weather.module.fifteen.presenter.FifteenPagePresenter;
import core.app.weather.module.fifteen.view.FifteenPageView;

import java.util.List;

public class FifteenPageFragment extends BaseMvpFragment<FifteenPagePresenter> implements
    FifteenPageView {
  public ParentRecyclerView recyclerView;

  /**
   * Created in initRecyclerView, so it is null until onActivityCreated has run; showWeatherList
   * depends on it being set by then.
   */
  public FifteenPageListAdapter adapter;
  /**
   * Restored from the arguments in onCreate and handed to the presenter unchanged on the first
   * resume.
   */
  public FifteenWeather weather;

  // page data is requested only on the first resume
  public boolean loadPending = true;
  /**
   * May stay null, in which case scroll-state changes are simply not reported.
   */
  public PageStateListener listener;

  public FifteenPageFragment() {

  }

  /**
   * The "args_data" key must match the one read in onCreate.
   */
  public static FifteenPageFragment newInstance(FifteenWeather weather) {
    FifteenPageFragment fragment = new FifteenPageFragment();
    Bundle args = new Bundle();
    args.putSerializable("args_data", weather);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public FifteenPagePresenter createPresenter() {
    return new FifteenPagePresenter();
  }

  public void setListener(PageStateListener listener) {
    this.listener = listener;
  }

  @Override
  public void bindViews(View view) {
    super.bindViews(view);
    recyclerView = view.findViewById(R.id.recycler_fifteen_page);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initRecyclerView();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Relies on the fragment having been built through newInstance; without arguments
    // getArguments() returns null and this line throws.
    weather = (FifteenWeather) getArguments().getSerializable("args_data");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // release the ad views that are still bound to the list
    if( recyclerView != null && adapter != null ){
      // Only positions that currently have a laid-out view return a holder; the rest give null and
      // are skipped.
      for(int pos = 0; pos < adapter.getItemCount(); pos ++){
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(pos);
        if(holder != null  && holder instanceof AdViewHolder){
          Log.e("duke", "destroy:" + pos);
          ((AdViewHolder) holder).hideAd();
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if(loadPending){
      // The flag is cleared only after the request is made, so later resumes, such as returning
      // from another screen, do not reload the page.
      presenter.loadPageData(weather);
      loadPending = false;
    }
  }

  @Override
  public void showWeatherList(List<BaseWeatherModel> model) {
    adapter.setData(model);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_fifteen_page;
  }

  public final void initRecyclerView() {
    adapter = new FifteenPageListAdapter();
    recyclerView.setAdapter(adapter);
    // Called after setAdapter, so the list already has its adapter when it is initialised with the
    // activity.
    recyclerView.init(getActivity());
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Uses the fragment's ParentRecyclerView field rather than the callback argument, because
        // isListAtBottom is defined on that type. A report is sent on every scroll-state change,
        // including settling to idle.
        if (FifteenPageFragment.this.recyclerView.isListAtBottom()) {
          if (listener != null) {
            listener.onStateChanged(ChangeListener.State.COLLAPSED);
          }
        } else {
          if (listener != null) {
            listener.onStateChanged(ChangeListener.State.EXPANDED);
          }
        }
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

      }
    });
  }

  /**
   * Lets the owning screen react when this page's list reaches or leaves its bottom.
   */
  public interface PageStateListener{
    void onStateChanged(ChangeListener.State state);
  }
}
