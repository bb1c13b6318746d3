/*
 * A ViewBinding with no fields or constructor; getRoot returns null, holding no view.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 现代版块的其他布局
 */
public final class ViewHolderModernOtherBinding implements ViewBinding {
  @NonNull @Override public View getRoot() {
    return null;
  }
}
