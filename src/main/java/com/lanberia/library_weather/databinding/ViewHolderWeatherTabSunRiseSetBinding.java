/*
 * Holds the views of a layout with a LinearLayout root, two LinearLayout containers, a
 * SunRiseSetView and two TextViews, all final and assigned once in the constructor. The class does
 * no lookup, so callers must pass matching views in the constructor's order.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_weather.weather.widget.sun.SunRiseSetView;

public final class ViewHolderWeatherTabSunRiseSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout riseContainer;

  @NonNull
  public final LinearLayout setContainer;

  @NonNull
  public final SunRiseSetView sunRiseSetView;

  @NonNull
  public final TextView riseTime;

  @NonNull
  public final TextView setTime;

  /**
   * Argument order matters for the same-typed pairs: riseContainer comes before setContainer and
   * riseTime before setTime; swapping them still compiles.
   */
  public ViewHolderWeatherTabSunRiseSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout riseContainer, @NonNull LinearLayout setContainer,
      @NonNull SunRiseSetView sunRiseSetView, @NonNull TextView riseTime,
      @NonNull TextView setTime) {
    this.rootView = rootView;
    this.riseContainer = riseContainer;
    this.setContainer = setContainer;
    this.sunRiseSetView = sunRiseSetView;
    this.riseTime = riseTime;
    this.setTime = setTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer LinearLayout, not either inner container.
    return rootView;
  }
}
