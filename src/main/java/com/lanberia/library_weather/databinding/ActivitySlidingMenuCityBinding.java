/*
 * Holds a RelativeLayout root, a RelativeLayout header container, three LinearLayout containers, a
 * RecyclerView, an image view, a text view and a divider. All of them are passed in by the caller,
 * and getRoot returns the root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySlidingMenuCityBinding implements ViewBinding {

  @NonNull public final RelativeLayout rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final RelativeLayout headerContainer;

  @NonNull public final LinearLayout firstContainer;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final LinearLayout secondContainer;

  @NonNull public final LinearLayout thirdContainer;

  @NonNull public final TextView textView;

  @NonNull public final View divider;

  /**
   * firstContainer, secondContainer and thirdContainer share one type, as do rootView and
   * headerContainer, so a misordered call still compiles. Follow this parameter order exactly,
   * because it differs from the field order. divider takes any View.
   */
  public ActivitySlidingMenuCityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout firstContainer,
      @NonNull LinearLayout secondContainer, @NonNull LinearLayout thirdContainer,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout headerContainer,
      @NonNull TextView textView, @NonNull View divider) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.headerContainer = headerContainer;
    this.firstContainer = firstContainer;
    this.recyclerView = recyclerView;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
