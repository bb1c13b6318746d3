/*
 * Holds direct references to the views of one dialog layout, so callers reach them without looking
 * them up by id. The constructor takes every view at once and stores each in a final field, and
 * getRoot hands back the outer RelativeLayout that contains the rest.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogCalendarToolsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final RecyclerView toolsList;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Each argument is stored as given, with no checks. Because two parameters are ImageViews,
   * swapping them compiles but binds firstIcon and secondIcon to each other's views.
   */
  public DialogCalendarToolsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull LinearLayout toolbarLayout, @NonNull RecyclerView toolsList,
      @NonNull RelativeLayout bottomLayout) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.toolbarLayout = toolbarLayout;
    this.toolsList = toolsList;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
