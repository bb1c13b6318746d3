/*
 * Holds the views of a layout with a RelativeLayout root, a CardView and two ImageViews, each
 * stored once by the constructor. Callers supply views they have already found, and getRoot hands
 * back the root so the whole layout can be attached or shown.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderWeatherTabVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView playIcon;

  public ViewHolderWeatherTabVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardVideo, @NonNull ImageView videoCover, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.videoCover = videoCover;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
