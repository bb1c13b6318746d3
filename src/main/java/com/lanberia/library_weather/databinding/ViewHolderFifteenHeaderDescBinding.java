/*
 * Holds a RelativeLayout root with one ImageView and two TextViews, each kept in a final field set
 * by the constructor; getRoot returns the root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 15天页面的带描述的头部布局
 */
public final class ViewHolderFifteenHeaderDescBinding implements ViewBinding {
  /**
   * 根容器
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * 图标
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * 标题
   */
  @NonNull
  public final TextView titleText;

  /**
   * 描述内容
   */
  @NonNull
  public final TextView descText;

  /**
   * image is stored as iconImage, tvTitle as titleText and tvDesc as descText, matched by
   * position.
   */
  public ViewHolderFifteenHeaderDescBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image, @NonNull TextView tvTitle, @NonNull TextView tvDesc) {
    this.rootLayout = rootView;
    this.iconImage = image;
    this.titleText = tvTitle;
    this.descText = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
