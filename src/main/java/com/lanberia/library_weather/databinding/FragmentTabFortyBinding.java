/*
 * Holds eight views of a layout under a LinearLayout root: two images, a progress bar, a
 * RecyclerView, a SmartRefreshLayout, a text view and a placeholder View. All are final and
 * assigned once by the constructor, and getRoot returns the LinearLayout.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabFortyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View placeholderView;

    /**
     * Two parameters are ImageView, so imageView and secondImageView can be swapped at a call site
     * without a compile error; placeholderView is typed View and so accepts any of the other views
     * too.
     */
    public FragmentTabFortyBinding(@NonNull LinearLayout rootLayout,
                                   @NonNull ImageView imageView,
                                   @NonNull ImageView secondImageView,
                                   @NonNull ProgressBar progressBar,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull SmartRefreshLayout refreshLayout,
                                   @NonNull TextView textView,
                                   @NonNull View placeholderView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
        this.placeholderView = placeholderView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
