/*
 * Holds a LinearLayout root, an ImageView and a TextView given by the caller. getRoot returns the
 * LinearLayout. Nothing is inflated or looked up in this class.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderCalendarToolsDialgBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * Only stores the references. The argument order is root, icon, then title.
     */
    public ViewHolderCalendarToolsDialgBinding(@NonNull LinearLayout rootView,
                                               @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
