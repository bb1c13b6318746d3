/*
 * inflate builds the layout, adds it to the parent when asked, and hands the root to the private
 * constructor, which finds the date and lunar TextViews by id.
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
 * Binding of layout view_holder_yi_ji_detail_top: its views by id.
 */
public final class ViewHolderYiJiDetailTopBinding implements ViewBinding {

  private final View rootView;
  public final TextView tvDate;
  public final TextView tvLunar;

  /**
   * Neither lookup is checked for null, so a missing id leaves that field null; being private, the
   * constructor is reached only through inflate.
   */
  private ViewHolderYiJiDetailTopBinding(View rootView) {
    this.rootView = rootView;
    tvDate = rootView.findViewById(R.id.tv_date);
    tvLunar = rootView.findViewById(R.id.tv_lunar);
  }

  public static ViewHolderYiJiDetailTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false attaches nothing yet and lets parent supply layout parameters; parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.view_holder_yi_ji_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ViewHolderYiJiDetailTopBinding(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
