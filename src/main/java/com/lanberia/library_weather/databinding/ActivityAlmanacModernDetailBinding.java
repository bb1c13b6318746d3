/*
 * Inflates the modern detail layout and resolves its title bar and RecyclerView by id once, so
 * callers read the fields instead of searching the tree again.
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
 * Binding of layout activity_almanac_modern_detail: its views by id.
 */
public final class ActivityAlmanacModernDetailBinding implements ViewBinding {

  private final View rootView;
  public final TitleBar titleBar;
  public final RecyclerView recyclerModern;

  private ActivityAlmanacModernDetailBinding(View rootView) {
    this.rootView = rootView;
    titleBar = rootView.findViewById(R.id.title_bar);
    recyclerModern = rootView.findViewById(R.id.recycler_modern);
  }

  public static ActivityAlmanacModernDetailBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent returns the layout's own root, detached, which getRoot then hands
    // back unchanged.
    return new ActivityAlmanacModernDetailBinding(inflater.inflate(R.layout.activity_almanac_modern_detail, null, false));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

}
