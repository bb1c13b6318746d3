/*
 * Holds a LinearLayout root with an ImageView and two TextViews in final fields, all passed to the
 * constructor; getRoot returns that root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 生活指数的条目布局
 */
public final class ViewHolderItemIndexOfLivingBinding implements ViewBinding {
  /**
   * 根容器
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * 图标
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Matched by position: icon to iconImage, tvTitle to titleText and tvValue to valueText.
   */
  public ViewHolderItemIndexOfLivingBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootLayout = rootView;
    this.iconImage = icon;
    this.titleText = tvTitle;
    this.valueText = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
