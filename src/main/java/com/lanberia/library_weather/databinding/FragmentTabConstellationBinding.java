/*
 * Keeps the views of a layout whose root is a LinearLayout holding a FrameLayout and a plain
 * placeholder View, each set once through the constructor. getRoot returns that LinearLayout so
 * the tree can be attached to a host.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentTabConstellationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View placeholderView;

    /**
     * The references are stored as given; placeholderView is typed View, so any view, including
     * the frame layout, would be accepted there.
     */
    public FragmentTabConstellationBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull FrameLayout frameLayout,
                                           @NonNull View placeholderView) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.placeholderView = placeholderView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
