/*
 * Holds the views of a dialog layout with three day icons in a LinearLayout and two option rows
 * under a RelativeLayout root. Code that shows the dialog reaches each icon and row through these
 * final fields and attaches the view returned by getRoot.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWeekFirstDayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView sundayIcon;

  @NonNull
  public final ImageView mondayIcon;

  @NonNull
  public final ImageView saturdayIcon;

  @NonNull
  public final LinearLayout daysLayout;

  @NonNull
  public final RelativeLayout firstOptionLayout;

  @NonNull
  public final RelativeLayout secondOptionLayout;

  /**
   * The seven views are stored in parameter order. Because the three ImageView arguments share a
   * type, swapping two of them compiles but binds the wrong icon to each field, and the same holds
   * for the three RelativeLayouts.
   */
  public DialogWeekFirstDayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sundayIcon, @NonNull ImageView mondayIcon,
      @NonNull ImageView saturdayIcon, @NonNull LinearLayout daysLayout,
      @NonNull RelativeLayout firstOptionLayout, @NonNull RelativeLayout secondOptionLayout) {
    this.rootView = rootView;
    this.sundayIcon = sundayIcon;
    this.mondayIcon = mondayIcon;
    this.saturdayIcon = saturdayIcon;
    this.daysLayout = daysLayout;
    this.firstOptionLayout = firstOptionLayout;
    this.secondOptionLayout = secondOptionLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
