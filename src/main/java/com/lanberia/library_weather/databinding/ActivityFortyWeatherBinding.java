/*
 * Pairs a RelativeLayout root with a FrameLayout container, both supplied by the caller; getRoot
 * returns that root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFortyWeatherBinding implements ViewBinding {

  @NonNull public final RelativeLayout rootView;

  @NonNull public final FrameLayout container;

  /**
   * Both views must already exist; this constructor only stores them.
   */
  public ActivityFortyWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
