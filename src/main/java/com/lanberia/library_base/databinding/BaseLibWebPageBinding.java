/*
 * Holds a LinearLayout root with a FrameLayout, two ImageViews, a TextView and a plain View. There
 * is no bind or inflate method here, so instances come only from the public constructor with views
 * the caller has already found.
 */
package com.lanberia.library_base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BaseLibWebPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomHint;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Typed only as View, so callers must cast it before using anything more specific.
   */
  @NonNull
  public final View tvFullRvAutoWidth;

  @NonNull
  public final TextView tvSave;

  public BaseLibWebPageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomHint, @NonNull ImageView ivHint, @NonNull ImageView ivLoading,
      @NonNull View tvFullRvAutoWidth, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.ivHint = ivHint;
    this.ivLoading = ivLoading;
    this.tvFullRvAutoWidth = tvFullRvAutoWidth;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
