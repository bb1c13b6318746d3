/*
 * Holds a LinearLayout root with two nested LinearLayouts, a SunRiseSetView and two TextViews; the
 * constructor keeps each in a final field and getRoot returns the root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_weather.weather.widget.sun.SunRiseSetView;

/**
 * 15天页面的日出日落布局
 */
public final class ViewHolderFifteenSunRiseSetBinding implements ViewBinding {
    /**
     * 根容器
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * 日出
     */
    @NonNull
    public final LinearLayout riseLayout;

    /**
     * 日落
     */
    @NonNull
    public final LinearLayout setLayout;

    /**
     * The SunRiseSetView is kept as passed in, with no setup done in this class.
     */
    @NonNull
    public final SunRiseSetView sunRiseSetView;

    /**
     * 日出时间
     */
    @NonNull
    public final TextView riseText;

    /**
     * 日落时间
     */
    @NonNull
    public final TextView setText;

    /**
     * Six arguments map in order: linearLayoutSunRise to riseLayout, linearLayoutSunSet to
     * setLayout, tvRise to riseText and tvSet to setText, so the two pairs must not be swapped.
     */
    public ViewHolderFifteenSunRiseSetBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayoutSunRise, @NonNull LinearLayout linearLayoutSunSet,
            @NonNull SunRiseSetView sunRiseSetView, @NonNull TextView tvRise, @NonNull TextView tvSet) {
        this.rootLayout = rootView;
        this.riseLayout = linearLayoutSunRise;
        this.setLayout = linearLayoutSunSet;
        this.sunRiseSetView = sunRiseSetView;
        this.riseText = tvRise;
        this.setText = tvSet;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
