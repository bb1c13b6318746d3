/*
 * Stores a LinearLayout root, two LinearLayout containers, a RecyclerView, a SmartRefreshLayout, a
 * divider and a title bar, all passed in by the caller. getRoot returns the root it was given.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_ui.app.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageListBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout firstContainer;

  @NonNull public final LinearLayout secondContainer;

  @NonNull public final View divider;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final TitleBar titleBar;

  /**
   * The first three parameters are all LinearLayouts, so passing them in the wrong order compiles
   * but binds the wrong views. Keep root, first container and second container in this sequence.
   * divider is typed View and accepts any view.
   */
  public ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout secondContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View divider, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.divider = divider;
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
