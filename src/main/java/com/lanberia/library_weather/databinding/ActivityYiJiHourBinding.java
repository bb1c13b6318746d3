/*
 * Inflates the yi ji hour layout and resolves its title bar, date text view and RecyclerView by id
 * once, so callers use the fields directly.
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
 * Binding of layout activity_yi_ji_hour: its views by id.
 */
public final class ActivityYiJiHourBinding implements ViewBinding {

  private final View rootView;
  public final TitleBar titleBar;
  public final TextView tvDate;
  public final RecyclerView recyclerHour;

  private ActivityYiJiHourBinding(View rootView) {
    this.rootView = rootView;
    titleBar = rootView.findViewById(R.id.title_bar);
    tvDate = rootView.findViewById(R.id.tv_date);
    // A missing id leaves that field null, since the results are stored without checks.
    recyclerHour = rootView.findViewById(R.id.recycler_hour);
  }

  public static ActivityYiJiHourBinding inflate(LayoutInflater inflater) {
    // Inflating without a parent gives back the layout's own root, not yet attached, and getRoot
    // returns that same view.
    return new ActivityYiJiHourBinding(inflater.inflate(R.layout.activity_yi_ji_hour, null, false));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

}
