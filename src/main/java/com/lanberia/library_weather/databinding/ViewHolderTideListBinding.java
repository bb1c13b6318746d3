/*
 * Implements ViewBinding without fields or a constructor, binding no views; getRoot returns null.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 潮汐列表布局
 */
public final class ViewHolderTideListBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
