/*
 * Holds the views of a LinearLayout-rooted layout with a TideRangeView and two TextViews, kept in
 * final fields that only the constructor sets.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_weather.weather.widget.tide.TideRangeView;

/**
 * 15天页面的潮汐布局
 */
public final class ViewHolderFifteenTideBinding implements ViewBinding {
  /**
   * 根容器
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TideRangeView tideRangeView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Argument order matters: tvMin is stored as firstText and tvMax as secondText, so swapping them
   * swaps what each field points to.
   */
  public ViewHolderFifteenTideBinding(@NonNull LinearLayout rootView, @NonNull TideRangeView tiderange, @NonNull TextView tvMin, @NonNull TextView tvMax) {
    this.rootLayout = rootView;
    this.tideRangeView = tiderange;
    this.firstText = tvMin;
    this.secondText = tvMax;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
