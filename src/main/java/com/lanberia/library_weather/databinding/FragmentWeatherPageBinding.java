/*
 * Holds four views of a layout under a RelativeLayout root: a FrameLayout, a ParentRecyclerView
 * and a SmartRefreshLayout, all set once in the constructor. getRoot returns the RelativeLayout so
 * the tree can be attached to a host.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorromex.baselib.weight.nestrecyclerview.ParentRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWeatherPageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ParentRecyclerView parentRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the four views as given; no lookup, inflation or null check happens here beyond the
     * annotations.
     */
    public FragmentWeatherPageBinding(@NonNull RelativeLayout rootLayout,
                                      @NonNull FrameLayout frameLayout,
                                      @NonNull ParentRecyclerView parentRecyclerView,
                                      @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.parentRecyclerView = parentRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
