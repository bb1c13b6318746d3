/*
 * Gives typed access to a dialog layout made of a confirm button and a RecyclerView inside a
 * LinearLayout. getRoot returns the outer RelativeLayout.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogClockInRuleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout ruleLayout;

  @NonNull
  public final RecyclerView ruleList;

  /**
   * Stores the four views unchanged. The RecyclerView still needs an adapter and a layout manager
   * from the caller before it shows any rows.
   */
  public DialogClockInRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmButton, @NonNull LinearLayout ruleLayout,
      @NonNull RecyclerView ruleList) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.ruleLayout = ruleLayout;
    this.ruleList = ruleList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
