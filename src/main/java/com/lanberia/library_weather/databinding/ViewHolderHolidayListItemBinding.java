/*
 * A ViewBinding that has no fields and no constructor; getRoot returns null, so no view is held.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 假期列表的条目布局
 */
public final class ViewHolderHolidayListItemBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
