/*
 * Bundles the views of a card-style dialog layout into final fields, so code can set its icon,
 * title and subtitle directly. All references are fixed by the constructor, and getRoot returns
 * the outer RelativeLayout.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DialogClockInBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Fields are assigned in parameter order with no validation. Three RelativeLayouts and two
   * TextViews share types, so argument order must match the field order or views end up in the
   * wrong fields. Being final, each field keeps pointing at the same view for the binding's whole
   * life.
   */
  public DialogClockInBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView iconImage,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout footerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
