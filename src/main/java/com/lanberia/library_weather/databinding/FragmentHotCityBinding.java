/*
 * Holds an icon, a RecyclerView and two TextViews under a RelativeLayout root, so a fragment can
 * fill the list and the labels through final fields and attach the root from getRoot.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHotCityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView cityIcon;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * The two TextView parameters share a type, so passing them in the wrong order compiles but
   * swaps firstText and secondText.
   */
  public FragmentHotCityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cityIcon,
      @NonNull RecyclerView cityList, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.cityIcon = cityIcon;
    this.cityList = cityList;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
