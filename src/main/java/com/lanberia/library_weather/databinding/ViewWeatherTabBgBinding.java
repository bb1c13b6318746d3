/*
 * Binds a background layout whose FrameLayout root holds an ImageView, two LottieAnimationViews
 * and a RelativeLayout. The static inflate method inflates the layout, adds it to the parent only
 * when asked, and checks the four required views by id in a fixed order. It returns a binding only
 * when all four exist; otherwise it throws a NullPointerException naming the first id that was not
 * found. The constructor is public, so a binding can also be built from views found elsewhere.
 */
package com.lanberia.library_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanberia.library_weather.R;

public final class ViewWeatherTabBgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView weatherBg;

  @NonNull
  public final LottieAnimationView lottieBg1;

  @NonNull
  public final LottieAnimationView lottieBg2;

  @NonNull
  public final RelativeLayout relLottieBg;

  public ViewWeatherTabBgBinding(@NonNull FrameLayout rootView, @NonNull ImageView weatherBg,
      @NonNull LottieAnimationView lottieBg1, @NonNull LottieAnimationView lottieBg2,
      @NonNull RelativeLayout relLottieBg) {
    this.rootView = rootView;
    this.weatherBg = weatherBg;
    this.lottieBg1 = lottieBg1;
    this.lottieBg2 = lottieBg2;
    this.relLottieBg = relLottieBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeatherTabBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters; when
    // attachToParent is true parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_weather_tab_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Any failed lookup breaks out of this block with id left at the id that failed; if
    // img_weather_bg and lottie_bg_1 are found but lottie_bg_2 is not, the later rel_lottie_bg
    // check never runs and the error names lottie_bg_2.
    missingId: {
      id = R.id.img_weather_bg;
      ImageView weatherBg = (ImageView) root.findViewById(id);
      if (weatherBg == null) {
        break missingId;
      }

      id = R.id.lottie_bg_1;
      LottieAnimationView lottieBg1 = (LottieAnimationView) root.findViewById(id);
      if (lottieBg1 == null) {
        break missingId;
      }

      id = R.id.lottie_bg_2;
      LottieAnimationView lottieBg2 = (LottieAnimationView) root.findViewById(id);
      if (lottieBg2 == null) {
        break missingId;
      }

      id = R.id.rel_lottie_bg;
      RelativeLayout relLottieBg = (RelativeLayout) root.findViewById(id);
      if (relLottieBg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout's root element to
      // be a FrameLayout.
      return new ViewWeatherTabBgBinding((FrameLayout) root, weatherBg, lottieBg1, lottieBg2,
          relLottieBg);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
