/*
 * Implements ViewBinding with no fields or constructor, so it binds no views; getRoot returns
 * null.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 星座模块的内容布局
 */
public final class ViewHolderConstellationContentBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
