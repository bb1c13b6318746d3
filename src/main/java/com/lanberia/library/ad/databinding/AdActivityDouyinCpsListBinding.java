/*
 * A view binding for a list screen with close and share icons, a title, and two recycler views
 * inside a refresh layout. It also holds an empty-state view. The constructor only stores the
 * views it is given, and getRoot hands back the outer linear layout.
 */
package com.lanberia.library.ad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AdActivityDouyinCpsListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView cpsRecyclerView;

    @NonNull
    public final RecyclerView goodsRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View emptyView;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order, with shareButton second and
     * cpsRecyclerView third, so callers must pass views in this signature's order.
     */
    public AdActivityDouyinCpsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView shareButton, @NonNull RecyclerView cpsRecyclerView, @NonNull RecyclerView goodsRecyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull View emptyView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.cpsRecyclerView = cpsRecyclerView;
        this.goodsRecyclerView = goodsRecyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout that was passed as rootView, so the whole screen can be
        // attached through this one view.
        return rootView;
    }

}
