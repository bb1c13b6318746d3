/*
 * Keeps a LinearLayout root, a LinearLayout list container, a RecyclerView, a SmartRefreshLayout,
 * a divider and a title bar that the caller supplies. getRoot returns the root given.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_ui.app.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLingQianHistoryBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final View divider;

  @NonNull public final LinearLayout listContainer;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final TitleBar titleBar;

  /**
   * rootView and listContainer share the LinearLayout type, so swapping them compiles. divider is
   * a plain View, so any view compiles in that position. The parameter order also differs from the
   * field order.
   */
  public ActivityLingQianHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View divider,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.listContainer = listContainer;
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
