/*
 * Holds a RelativeLayout root and one TextView, both final and set by the constructor; getRoot
 * returns the root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 灵签的标签布局
 */
public final class ViewHolderLingQianTagBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tagText;

  /**
   * tvTag becomes tagText; no view is looked up here.
   */
  public ViewHolderLingQianTagBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTag) {
    this.rootLayout = rootView;
    this.tagText = tvTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
