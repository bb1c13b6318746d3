/*
 * Implements ViewBinding without fields or a constructor; getRoot returns null, so it holds no
 * view.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 星座模块的操作布局
 */
public final class ViewHolderConstellationOperationBinding implements ViewBinding {
  @NonNull @Override public View getRoot() {
    return null;
  }
}
