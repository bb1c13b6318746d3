/*
 * inflate builds the layout, attaches it to the parent only when requested, and passes the root to
 * the private constructor. The constructor then finds four TextViews by id: hour, gods, yi and ji.
 * Every instance comes from inflate, because the constructor is private.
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
 * Binding of layout view_holder_yi_ji_hour_item: its views by id.
 */
public final class ViewHolderYiJiHourItemBinding implements ViewBinding {

  private final View rootView;
  public final TextView tvHour;
  public final TextView tvGods;
  public final TextView tvYi;
  public final TextView tvJi;

  /**
   * Each findViewById result is stored unchecked, so any id absent from the layout leaves its
   * field null and fails only when that field is first used.
   */
  private ViewHolderYiJiHourItemBinding(View rootView) {
    this.rootView = rootView;
    tvHour = rootView.findViewById(R.id.tv_hour);
    tvGods = rootView.findViewById(R.id.tv_gods);
    tvYi = rootView.findViewById(R.id.tv_yi);
    tvJi = rootView.findViewById(R.id.tv_ji);
  }

  public static ViewHolderYiJiHourItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below; parent may be null only when attachToParent
    // is false, because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.view_holder_yi_ji_hour_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ViewHolderYiJiHourItemBinding(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
