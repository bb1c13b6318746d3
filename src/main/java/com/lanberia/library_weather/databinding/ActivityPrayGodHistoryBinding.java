/*
 * Keeps references to a LinearLayout root, a RelativeLayout header container, two text views, a
 * RecyclerView, a SmartRefreshLayout, a divider and a title bar. The caller supplies every one of
 * them. getRoot returns the root it was given.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_ui.app.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPrayGodHistoryBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final View divider;

  @NonNull public final RelativeLayout headerContainer;

  @NonNull public final TextView firstTextView;

  @NonNull public final TextView secondTextView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final TitleBar titleBar;

  /**
   * The parameter order does not follow the field order: the recycler and refresh layout come
   * before the header, and the two text views come last. firstTextView and secondTextView share a
   * type, so swapping them compiles. divider, being a plain View, accepts any view.
   */
  public ActivityPrayGodHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout headerContainer, @NonNull View divider, @NonNull TitleBar titleBar,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerContainer = headerContainer;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
