/*
 * Serves a caller-built list of fragments to a ViewPager, one page per fragment in list order.
 * Only the page being shown is allowed to reach the resumed state.
 */
package com.dorromex.weather.module.news.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class NewsTabAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public NewsTabAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return fragments != null ? fragments.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }
}
