/*
 * Binds a layout whose LinearLayout root holds a CardView and a FrameLayout container. The static
 * inflate method inflates the layout and adds it to the parent only on request. It then looks up
 * each required view by id in turn and returns a binding only when both are found; otherwise it
 * throws with the resource name of the first missing id.
 */
package com.lanberia.library_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_weather.R;

public final class ViewHolderWeatherTabAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardAd;

  @NonNull
  public final FrameLayout frameAdContainer;

  public ViewHolderWeatherTabAdBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAd, @NonNull FrameLayout frameAdContainer) {
    this.rootView = rootView;
    this.cardAd = cardAd;
    this.frameAdContainer = frameAdContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderWeatherTabAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view is added explicitly below; parent must be non-null
    // when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.view_holder_weather_tab_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each failed lookup jumps out of this labelled block to the shared error path with id still
    // holding the missing view's id; if card_ad is found but frame_ad_container is not, the
    // message names frame_ad_container.
    missingId: {
      id = R.id.card_ad;
      CardView cardAd = (CardView) root.findViewById(id);
      if (cardAd == null) {
        break missingId;
      }

      id = R.id.frame_ad_container;
      FrameLayout frameAdContainer = (FrameLayout) root.findViewById(id);
      if (frameAdContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ViewHolderWeatherTabAdBinding((LinearLayout) root, cardAd, frameAdContainer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
