/*
 * Implements ViewBinding with no fields or constructor and binds no views; getRoot returns null.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 现代版块的宜忌布局
 */
public final class ViewHolderModernYiJiBinding implements ViewBinding {
  @NonNull @Override public View getRoot() {
    return null;
  }
}
