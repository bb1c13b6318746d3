/*
 * Holds the views of a layout with a RelativeLayout root: three ImageViews, a LinearLayout
 * container, a RelativeLayout container, two TextViews and a TextClock, all final and set once.
 * There is no inflate method. Callers locate the views and pass them in the constructor's order,
 * which matches the field order, and getRoot returns the root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetWnlChongsha41Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final RelativeLayout dateContainer;

  @NonNull
  public final TextView lunarText;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final TextView chongshaText;

  /**
   * The three ImageViews and the two TextViews share types, so swapped arguments still compile but
   * bind the wrong view to a field.
   */
  public WidgetWnlChongsha41Binding(@NonNull RelativeLayout rootView, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull LinearLayout infoContainer, @NonNull RelativeLayout dateContainer,
      @NonNull TextView lunarText, @NonNull TextClock clock, @NonNull TextView chongshaText) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.infoContainer = infoContainer;
    this.dateContainer = dateContainer;
    this.lunarText = lunarText;
    this.clock = clock;
    this.chongshaText = chongshaText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
