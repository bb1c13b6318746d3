/*
 * Inflates the yi ji detail layout and caches its title bar and RecyclerView, found once by id.
 */
package com.lanberia.library_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lanberia.library_ui.app.TitleBar;
import com.lanberia.library_weather.R;

/**
 * Binding of layout activity_yi_ji_detail: its views by id.
 */
public final class ActivityYiJiDetailBinding implements ViewBinding {

  private final View rootView;
  public final TitleBar titleBar;
  public final RecyclerView recyclerYiJi;

  private ActivityYiJiDetailBinding(View rootView) {
    this.rootView = rootView;
    titleBar = rootView.findViewById(R.id.title_bar);
    // If either id is missing from the layout, the field is left null without any check.
    recyclerYiJi = rootView.findViewById(R.id.recycler_yi_ji);
  }

  public static ActivityYiJiDetailBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and the caller must attach it.
    return new ActivityYiJiDetailBinding(inflater.inflate(R.layout.activity_yi_ji_detail, null, false));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

}
