/*
 * Holds just a RelativeLayout root, set by the constructor and returned by getRoot; no child views
 * are kept.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 城市菜单中的定位城市布局
 */
public final class ViewHolderMenuCityLocationBinding implements ViewBinding {
    /**
     * 根容器
     */
    @NonNull
    public final RelativeLayout rootLayout;

    public ViewHolderMenuCityLocationBinding(@NonNull RelativeLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
