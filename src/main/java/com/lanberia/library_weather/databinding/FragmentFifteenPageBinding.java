/*
 * Wraps one ParentRecyclerView inside a LinearLayout root. This gives a fragment typed access to
 * its single list and to the root through getRoot.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorromex.baselib.weight.nestrecyclerview.ParentRecyclerView;

public final class FragmentFifteenPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ParentRecyclerView parentList;

  /**
   * Both references are kept as passed, and the list still needs its adapter set by the caller.
   */
  public FragmentFifteenPageBinding(@NonNull LinearLayout rootView,
      @NonNull ParentRecyclerView parentList) {
    this.rootView = rootView;
    this.parentList = parentList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
