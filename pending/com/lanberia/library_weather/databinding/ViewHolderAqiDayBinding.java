/*
 * Holds three views of one inflated layout: a RelativeLayout root, an AqiHourParentView and a
 * RecyclerView. The caller finds these views and passes them in. getRoot returns the
 * RelativeLayout, so the root is available wherever a ViewBinding is accepted.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanberia.weather.weight.aqi.AqiHourParentView;

public final class ViewHolderAqiDayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AqiHourParentView hourParent;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the given references only. It performs no inflation or view lookup.
     */
    public ViewHolderAqiDayBinding(@NonNull RelativeLayout rootView,
                                   @NonNull AqiHourParentView hourParent, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.hourParent = hourParent;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
