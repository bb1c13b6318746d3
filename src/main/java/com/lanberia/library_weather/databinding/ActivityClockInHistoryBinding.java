/*
 * Keeps references to a screen's views: a LinearLayout root, a title bar, a divider, an image
 * view, a RecyclerView and a SmartRefreshLayout. Nothing is inflated or searched for here. The
 * caller supplies every view through the constructor, and getRoot returns the root it was given.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_ui.app.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityClockInHistoryBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final View divider;

  @NonNull public final ImageView imageView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final TitleBar titleBar;

  /**
   * The parameters come in a different order from the fields. divider is typed as a plain View, so
   * the image view or any other view compiles in its place.
   */
  public ActivityClockInHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View divider, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView = imageView;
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
