/*
 * Holds three views supplied by the caller: a LinearLayout root, a CardView and a FrameLayout.
 * Nothing is inflated or looked up here. getRoot returns the LinearLayout for use wherever a
 * ViewBinding is accepted.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderAqiAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView adCard;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Only stores the given references, in the order root, card, container.
     */
    public ViewHolderAqiAdBinding(@NonNull LinearLayout rootView, @NonNull CardView adCard,
                                  @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.adCard = adCard;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
