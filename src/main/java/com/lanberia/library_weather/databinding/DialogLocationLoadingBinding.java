/*
 * Pairs a RelativeLayout root with a Lottie animation view. Code showing this layout can attach
 * the root from getRoot and drive the animation through the stored field.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogLocationLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Both views are kept exactly as passed, and getRoot later returns this same rootView.
   */
  public DialogLocationLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
