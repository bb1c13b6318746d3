/*
 * Holds a RelativeLayout root and two TextViews passed in by the caller. getRoot returns the
 * RelativeLayout.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderCityTitleLevelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView level;

    @NonNull
    public final TextView title;

    /**
     * level and title are both TextViews, so swapping the two arguments still compiles. Callers
     * must pass level before title.
     */
    public ViewHolderCityTitleLevelBinding(@NonNull RelativeLayout rootView,
                                           @NonNull TextView level, @NonNull TextView title) {
        this.rootView = rootView;
        this.level = level;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
