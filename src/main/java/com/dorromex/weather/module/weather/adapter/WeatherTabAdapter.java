/*
 * Supplies one WeatherPageFragment per tab to a ViewPager and replaces the whole list through
 * setPages. With POSITION_NONE, every notifyDataSetChanged drops the existing pages and rebuilds
 * them from the new list.
 */
package com.dorromex.weather.module.weather.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorromex.weather.module.weather.WeatherPageFragment;

import java.util.ArrayList;
import java.util.List;

public class WeatherTabAdapter extends FragmentStatePagerAdapter {
    public List<WeatherPageFragment> pages;

    public WeatherTabAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public WeatherPageFragment getItem(int position) {
        // A position past the end falls back to the last page. For example, with 2 pages, position
        // 3 gives pages.get(1).
        if (position > pages.size() - 1) {
            return pages.get(pages.size() - 1);
        }
        return pages != null ? pages.get(position) : null;
    }

    // Forces the pager to recreate pages after the list changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * The given pages are copied into an internal list, so later edits to the caller's list do not
     * affect the adapter. Passing null empties the list, and getCount then returns 0.
     */
    public void setPages(List<WeatherPageFragment> pages) {
        if (this.pages == null) {
            this.pages = new ArrayList<>();
        }
        this.pages.clear();
        if (pages != null) {
            this.pages.addAll(pages);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages != null ? pages.size() : 0;
    }
}
