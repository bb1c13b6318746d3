/*
 * A ViewBinding that declares no fields and no constructor; getRoot returns null, holding no view.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 星座模块概要的list布局
 */
public final class ViewHolderConstellationSummaryListBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
