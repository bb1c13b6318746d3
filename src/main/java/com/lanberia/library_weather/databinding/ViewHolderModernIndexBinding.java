/*
 * Implements ViewBinding without fields or a constructor, so it binds nothing; getRoot returns
 * null.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 现代版块的指数布局
 */
public final class ViewHolderModernIndexBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
