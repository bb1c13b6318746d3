/*
 * Pages through a fixed list of fragments that the caller supplies.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible page is resumed.
 */
package com.dorromex.weather.module.city.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SelectCityTabAdapter extends FragmentPagerAdapter {

    public List<Fragment> cities;

    public SelectCityTabAdapter(@NonNull FragmentManager fm, List<Fragment> cities) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages.
        return cities != null ? cities.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return cities != null ? cities.get(position) : null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "测试";
    }
}
