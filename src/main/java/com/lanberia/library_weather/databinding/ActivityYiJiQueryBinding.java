/*
 * Inflates the yi ji query layout and resolves its title bar, summary text view and RecyclerView
 * by id once, keeping them in fields.
 */
package com.lanberia.library_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lanberia.library_ui.app.TitleBar;
import com.lanberia.library_weather.R;

/**
 * Binding of layout activity_yi_ji_query: its views by id.
 */
public final class ActivityYiJiQueryBinding implements ViewBinding {

  private final View rootView;
  public final TitleBar titleBar;
  public final TextView tvSummary;
  public final RecyclerView recyclerQuery;

  private ActivityYiJiQueryBinding(View rootView) {
    this.rootView = rootView;
    titleBar = rootView.findViewById(R.id.title_bar);
    tvSummary = rootView.findViewById(R.id.tv_summary);
    // findViewById returns null for an id absent from the layout, and these lookups are not
    // checked.
    recyclerQuery = rootView.findViewById(R.id.recycler_query);
  }

  public static ActivityYiJiQueryBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false yields the unattached root, so the caller must add it
    // to a window or parent.
    return new ActivityYiJiQueryBinding(inflater.inflate(R.layout.activity_yi_ji_query, null, false));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

}
