/*
 * Holds a RelativeLayout root and one TextView, both passed in by the caller. getRoot returns the
 * RelativeLayout. The class performs no inflation or lookup.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderCityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView name;

    public ViewHolderCityBinding(@NonNull RelativeLayout rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
