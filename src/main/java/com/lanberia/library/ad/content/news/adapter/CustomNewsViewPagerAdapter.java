/*
 * A fragment-state pager adapter pages through a fixed list of news list fragments with matching
 * titles. Only the current page's fragment is resumed. A null fragment list gives zero pages, and
 * a missing or short title list gives empty titles.
 */
package com.lanberia.library.ad.content.news.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorromex.ad.newapi.NormalNewListFragment;

import java.util.List;

public class CustomNewsViewPagerAdapter extends FragmentStatePagerAdapter {
    public List<NormalNewListFragment> fragments;
    public List<String> titles;

    public CustomNewsViewPagerAdapter(@NonNull FragmentManager fm, List<NormalNewListFragment> fragmentList, List<String> titleList) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to the
        // resumed state, and neighbouring pages stay started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = fragmentList;
        titles = titleList;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages.
        return fragments != null ? fragments.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (fragments == null) {
            return null;
        }
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null) {
            return "";
        }
        // Titles may be fewer than fragments; with 3 fragments and 2 titles, position 2 gets an
        // empty string.
        if (position > titles.size() - 1) {
            return "";
        }
        return titles.get(position);
    }
}
