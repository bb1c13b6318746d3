/*
 * Holds a LinearLayout root, a CardView and a FrameLayout in final fields set by the constructor;
 * getRoot returns the root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * 40天页面的广告布局
 */
public final class ViewHolderFortyAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * cvAd is stored as cardView; rootView and adContainer go to rootLayout and adContainer.
   */
  public ViewHolderFortyAdBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAd, @NonNull FrameLayout adContainer) {
    this.rootLayout = rootView;
    this.cardView = cvAd;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
