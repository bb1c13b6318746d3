/*
 * Wraps a single RecyclerView in a LinearLayout root, exposing the list for setup and the root
 * through getRoot.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentFortyCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView calendarList;

  /**
   * Stores the root and the list unchanged. The list shows nothing until the caller gives it an
   * adapter and a layout manager.
   */
  public FragmentFortyCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView calendarList) {
    this.rootView = rootView;
    this.calendarList = calendarList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
