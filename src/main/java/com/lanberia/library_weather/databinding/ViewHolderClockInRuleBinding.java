/*
 * Holds a RelativeLayout root and two TextViews in final fields, all passed in through the
 * constructor; getRoot returns that root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 打卡规则布局
 */
public final class ViewHolderClockInRuleBinding implements ViewBinding {
  /**
   * 根容器
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * firstTv is stored as firstTextView and secondTv as secondTextView, in the order given.
   */
  public ViewHolderClockInRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstTv, @NonNull TextView secondTv) {
    this.rootLayout = rootView;
    this.firstTextView = firstTv;
    this.secondTextView = secondTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
