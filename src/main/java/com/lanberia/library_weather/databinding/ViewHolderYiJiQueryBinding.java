/*
 * inflate builds the layout, optionally attaches it to the parent, and hands the root to the
 * private constructor, which finds the date, lunar and days TextViews by id.
 */
package com.lanberia.library_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.lanberia.library_weather.R;

/**
 * Binding of layout view_holder_yi_ji_query: its views by id.
 */
public final class ViewHolderYiJiQueryBinding implements ViewBinding {

  private final View rootView;
  public final TextView tvDate;
  public final TextView tvLunar;
  public final TextView tvDays;

  /**
   * Lookups are unchecked, so a missing id leaves that field null; the private constructor makes
   * inflate the sole entry point.
   */
  private ViewHolderYiJiQueryBinding(View rootView) {
    this.rootView = rootView;
    tvDate = rootView.findViewById(R.id.tv_date);
    tvLunar = rootView.findViewById(R.id.tv_lunar);
    tvDays = rootView.findViewById(R.id.tv_days);
  }

  public static ViewHolderYiJiQueryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters; parent must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.view_holder_yi_ji_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ViewHolderYiJiQueryBinding(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
