/*
 * Inflates the almanac compass layout and looks up its title bar and three text views by id once,
 * keeping them in fields for the caller.
 */
package com.lanberia.library_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.lanberia.library_ui.app.TitleBar;
import com.lanberia.library_weather.R;

/**
 * Binding of layout activity_almanac_compass: its views by id.
 */
public final class ActivityAlmanacCompassBinding implements ViewBinding {

  private final View rootView;
  public final TitleBar titleBar;
  public final TextView tvCompass;
  public final TextView tvDirection;
  public final TextView tvGods;

  private ActivityAlmanacCompassBinding(View rootView) {
    this.rootView = rootView;
    // findViewById yields null for an id the layout lacks, and the constructor does not check the
    // results.
    titleBar = rootView.findViewById(R.id.title_bar);
    tvCompass = rootView.findViewById(R.id.tv_compass);
    tvDirection = rootView.findViewById(R.id.tv_direction);
    tvGods = rootView.findViewById(R.id.tv_gods);
  }

  public static ActivityAlmanacCompassBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root unattached, so the caller
    // must add it somewhere. Root layout attributes that need a parent are not applied.
    return new ActivityAlmanacCompassBinding(inflater.inflate(R.layout.activity_almanac_compass, null, false));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
