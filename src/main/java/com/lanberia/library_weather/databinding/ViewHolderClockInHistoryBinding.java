/*
 * Holds a RelativeLayout root, an ImageView and two TextViews, all supplied by the caller. getRoot
 * returns the RelativeLayout. No views are inflated or looked up here.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderClockInHistoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final TextView tvOpenCard;

    /**
     * cardTitle and tvOpenCard are both TextViews, so the compiler cannot catch those two being
     * swapped. Callers must pass root, icon, title, then tvOpenCard.
     */
    public ViewHolderClockInHistoryBinding(@NonNull RelativeLayout rootView,
                                           @NonNull ImageView cardIcon, @NonNull TextView cardTitle, @NonNull TextView tvOpenCard) {
        this.rootView = rootView;
        this.cardIcon = cardIcon;
        this.cardTitle = cardTitle;
        this.tvOpenCard = tvOpenCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
