/*
 * Holds a LinearLayout root plus an ImageView, a RecyclerView and two TextViews; the constructor
 * fills every final field and getRoot returns the root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 15天页面的头部布局
 */
public final class ViewHolderFifteenHeaderBinding implements ViewBinding {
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

  /**
   * Stored as passed in; no adapter or layout manager is set by this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Arguments map by position: icon to iconImage, rvData to recyclerView, tvTitle to titleText and
   * tvContent to subtitleText.
   */
  public ViewHolderFifteenHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull RecyclerView rvData, @NonNull TextView tvTitle, @NonNull TextView tvContent) {
    this.rootLayout = rootView;
    this.iconImage = icon;
    this.recyclerView = rvData;
    this.titleText = tvTitle;
    this.subtitleText = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
