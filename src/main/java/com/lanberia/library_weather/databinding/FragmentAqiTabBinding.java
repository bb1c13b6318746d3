/*
 * Collects the views of a tab layout that puts a list inside a SmartRefreshLayout, alongside an
 * empty-state icon, a ProgressBar, a title and a divider, all under a LinearLayout root. Every
 * reference is set once in the constructor, and getRoot returns that LinearLayout root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAqiTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView aqiList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so only base View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * rootView and contentLayout are both LinearLayouts, so argument order must match the field
   * order. A swap still compiles but makes getRoot return the inner layout.
   */
  public FragmentAqiTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView aqiList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.progressBar = progressBar;
    this.aqiList = aqiList;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
