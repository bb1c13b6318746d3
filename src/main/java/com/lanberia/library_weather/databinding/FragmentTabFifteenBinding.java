/*
 * Holds the nine views of a layout under a LinearLayout root: two images, a progress bar, a
 * SmartRefreshLayout, a MagicIndicator tab strip, a text view, an EnableScrollViewPager and a
 * placeholder View. Every field is final and set once in the constructor, so the references never
 * change after construction, and getRoot returns the LinearLayout root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_ui.viewpager.EnableScrollViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTabFifteenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final TextView textView;
    @NonNull
    public final EnableScrollViewPager viewPager;
    @NonNull
    public final View placeholderView;

    /**
     * Parameter order matches field order; imageView and secondImageView share a type and
     * placeholderView takes any View, so swapping these at a call site compiles without error and
     * binds the wrong views.
     */
    public FragmentTabFifteenBinding(@NonNull LinearLayout rootLayout,
                                     @NonNull ImageView imageView,
                                     @NonNull ImageView secondImageView,
                                     @NonNull ProgressBar progressBar,
                                     @NonNull SmartRefreshLayout refreshLayout,
                                     @NonNull MagicIndicator magicIndicator,
                                     @NonNull TextView textView,
                                     @NonNull EnableScrollViewPager viewPager,
                                     @NonNull View placeholderView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.magicIndicator = magicIndicator;
        this.textView = textView;
        this.viewPager = viewPager;
        this.placeholderView = placeholderView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
