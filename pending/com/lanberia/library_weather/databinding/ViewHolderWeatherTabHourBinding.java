/*
 * Groups the views of a layout under a RelativeLayout root: a CustomScrollView, an HourWeatherView
 * and three TextViews, each final and set once. Callers find these views themselves, since there
 * is no inflate method, and reach the whole layout through getRoot.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_weather.weather.widget.CustomScrollView;
import com.lanberia.weather.weight.hour.HourWeatherView;

public final class ViewHolderWeatherTabHourBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final HourWeatherView hourWeatherView;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView descText;

  public ViewHolderWeatherTabHourBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView scrollView, @NonNull HourWeatherView hourWeatherView,
      @NonNull TextView tempText, @NonNull TextView timeText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.hourWeatherView = hourWeatherView;
    this.tempText = tempText;
    this.timeText = timeText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
