/*
 * A view binding for a grid cell with an image above a title. The constructor stores the three
 * views it is given, and getRoot returns the outer linear layout.
 */
package com.lanberia.library.ad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdViewHolderDouyinGirdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    /**
     * Views are stored exactly as passed; nothing is inflated or looked up here.
     */
    public AdViewHolderDouyinGirdBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
