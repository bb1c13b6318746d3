/*
 * Holds the views of a layout with a RelativeLayout root, an inner RelativeLayout container, a
 * TabLayout and a ViewPager, each assigned once by the constructor. There is no inflate method, so
 * callers find the views and pass them in; getRoot returns the outer root rather than the inner
 * container.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ViewHolderWeatherTabNewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout newsContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ViewHolderWeatherTabNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout newsContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.newsContainer = newsContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
