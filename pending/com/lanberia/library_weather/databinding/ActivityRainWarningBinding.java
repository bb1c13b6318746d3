/*
 * Holds references to nine views of one screen: a RelativeLayout root, a map view, a minute
 * precipitation view, a title bar, two text views, an image view, a LinearLayout container and a
 * divider. Nothing is inflated or looked up here. The caller builds or finds each view and passes
 * it to the constructor, and getRoot returns the root that was given.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.lanberia.library_ui.app.TitleBar;
import com.lanberia.library_weather.weather.widget.MinutePrecipitationView;

public final class ActivityRainWarningBinding implements ViewBinding {

  @NonNull public final RelativeLayout rootView;

  @NonNull public final LinearLayout container;

  @NonNull public final MapView mapView;

  @NonNull public final MinutePrecipitationView precipitationView;

  @NonNull public final TextView firstTextView;

  @NonNull public final TextView secondTextView;

  @NonNull public final ImageView imageView;

  @NonNull public final TitleBar titleBar;

  @NonNull public final View divider;

  /**
   * The parameter order differs from the field order. firstTextView and secondTextView share a
   * type, so swapping them still compiles but binds the wrong views.
   */
  public ActivityRainWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout container, @NonNull MapView mapView,
      @NonNull MinutePrecipitationView precipitationView, @NonNull TitleBar titleBar,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.mapView = mapView;
    this.precipitationView = precipitationView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
