/*
 * Implements ViewBinding with no fields or constructor, so it binds no views; getRoot returns
 * null.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 40天页面的详情布局
 */
public final class ViewHolderFortyDetailBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
