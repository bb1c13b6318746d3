/*
 * Feeds a ViewPager with news fragments and a parallel list of tab titles, and the page count
 * comes from the fragment list alone. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible
 * page resumed.
 */
package com.dorromex.weather.module.weather.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class NewsViewPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    /**
     * Both lists are kept by reference, so later changes the caller makes show up after
     * notifyDataSetChanged.
     */
    public NewsViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null) {
            return "";
        }

        // When there are fewer titles than fragments, the extra tabs get "". For example, with 3
        // titles, position 3 gives 3 > 2 and returns "".
        if (position > titles.size() - 1) {
            return "";
        }

        return titles.get(position);
    }
}
