/*
 * Holds a LinearLayout root, a RecyclerView and a TextView, all passed in by the caller. getRoot
 * returns the LinearLayout. No views are inflated or looked up here.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderCalendarHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView historyText;

    /**
     * Only stores the references. The argument order is root, list, then text.
     */
    public ViewHolderCalendarHistoryBinding(@NonNull LinearLayout rootView,
                                            @NonNull RecyclerView historyList, @NonNull TextView historyText) {
        this.rootView = rootView;
        this.historyList = historyList;
        this.historyText = historyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
