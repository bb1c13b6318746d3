/*
 * Holds the views of a layout whose root RelativeLayout contains a CustomScrollView and an
 * HourWeatherView, so callers reach them through fields instead of lookups.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_weather.weather.widget.CustomScrollView;
import com.lanberia.weather.weight.hour.HourWeatherView;

public final class ViewHolderFiffteenHourBinding implements ViewBinding {
  /**
   * 根容器
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final HourWeatherView hourWeatherView;

  /**
   * Stores the three views as given; the scrollViewHour argument becomes scrollView.
   */
  public ViewHolderFiffteenHourBinding(@NonNull RelativeLayout rootView, @NonNull CustomScrollView scrollViewHour, @NonNull HourWeatherView hourWeatherView) {
    this.rootLayout = rootView;
    this.scrollView = scrollViewHour;
    this.hourWeatherView = hourWeatherView;
  }

  /**
   * Hands back the same RelativeLayout passed to the constructor, typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
