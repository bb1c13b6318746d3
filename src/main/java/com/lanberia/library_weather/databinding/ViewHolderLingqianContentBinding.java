/*
 * Holds a LinearLayout root and two TextViews in final fields, all given to the constructor;
 * getRoot returns that root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 灵签的内容布局
 */
public final class ViewHolderLingqianContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * tvTitle is stored as firstText and textView as secondText, so argument order decides which
   * field is which.
   */
  public ViewHolderLingqianContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView textView) {
    this.rootLayout = rootView;
    this.firstText = tvTitle;
    this.secondText = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
