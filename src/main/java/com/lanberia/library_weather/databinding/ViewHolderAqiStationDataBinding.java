/*
 * Holds five views passed in by the caller: a RelativeLayout root, a second RelativeLayout, a
 * RecyclerView, an ImageView and a TextView. getRoot returns the root layout.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderAqiStationDataBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout stationLayout;

    @NonNull
    public final RecyclerView stationList;

    @NonNull
    public final ImageView stationLogo;

    @NonNull
    public final TextView stationText;

    /**
     * The parameters come in the order root, logo, list, layout, text, which differs from the
     * field order. Both rootView and stationLayout are RelativeLayouts, so the compiler cannot
     * catch those two being swapped. Callers must keep to this positional order.
     */
    public ViewHolderAqiStationDataBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView stationLogo,
            @NonNull RecyclerView stationList,
            @NonNull RelativeLayout stationLayout,
            @NonNull TextView stationText) {
        this.rootView = rootView;
        this.stationLayout = stationLayout;
        this.stationList = stationList;
        this.stationLogo = stationLogo;
        this.stationText = stationText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
