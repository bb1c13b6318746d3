/*
 * inflate builds the layout, adds it to the parent only when asked, and passes the root to the
 * private constructor, which looks up the two TextViews by id.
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
 * Binding of layout view_holder_yi_ji_detail: its views by id.
 */
public final class ViewHolderYiJiDetailBinding implements ViewBinding {

  private final View rootView;
  public final TextView tvLabel;
  public final TextView tvName;

  /**
   * The lookups are unchecked, so a field stays null if the layout lacks that id; the constructor
   * is private, so inflate is the only way to obtain an instance.
   */
  private ViewHolderYiJiDetailBinding(View rootView) {
    this.rootView = rootView;
    tvLabel = rootView.findViewById(R.id.tv_label);
    tvName = rootView.findViewById(R.id.tv_name);
  }

  public static ViewHolderYiJiDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters; when attachToParent is true
    // it must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_holder_yi_ji_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ViewHolderYiJiDetailBinding(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
