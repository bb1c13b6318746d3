/*
 * Holds direct references to the views of one inflated layout: a RelativeLayout root, an image, a
 * RecyclerView list and two text views. The constructor stores the five references it is given,
 * and getRoot hands back the root layout so a host can attach the whole tree.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentLevelCityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Stores the views exactly as passed; no inflation, lookup or null check happens here beyond
     * the annotations, and firstTextView and secondTextView share a type, so their order at a call
     * site is unchecked.
     */
    public FragmentLevelCityBinding(@NonNull RelativeLayout rootLayout,
                                    @NonNull ImageView imageView,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull TextView firstTextView,
                                    @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
