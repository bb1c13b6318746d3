/*
 * Holds the views of a LinearLayout-rooted layout with a CardView and a FrameLayout, each given to
 * the constructor and kept in a final field.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * 15天预报广告布局
 */
public final class ViewHolderFifteenAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView adCardView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Stores its arguments as given; rootView becomes rootLayout, which getRoot returns.
   */
  public ViewHolderFifteenAdBinding(@NonNull LinearLayout rootView, @NonNull CardView adCardView, @NonNull FrameLayout adContainer) {
    this.rootLayout = rootView;
    this.adCardView = adCardView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
