/*
 * Holds a LinearLayout root, a title bar, a RecyclerView and a divider, all built by the caller
 * and passed in. getRoot returns the root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_ui.app.TitleBar;

public final class ActivityFortyDetailBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final View divider;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TitleBar titleBar;

  /**
   * The argument order is root, recycler, title bar, then divider, which differs from the field
   * order.
   */
  public ActivityFortyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
