/*
 * Supplies fragment pages to a view pager from a list the caller replaces through setData. setData
 * first removes the previous list's fragments from the fragment manager and runs that removal at
 * once. It then swaps in the new list and notifies the pager. Because getItemPosition answers
 * POSITION_NONE, every page is then rebuilt from the new list.
 */
package com.lanberia.library_weather.wnl.module.pray.god.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * @desc  碎片viewpager适配器
 */
public class PrayGodViewPagerAdapter extends FragmentStatePagerAdapter {

    // 数据定义
    public List<Fragment> fragments;

    public FragmentManager fragmentManager;

    public PrayGodViewPagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior only the current page's fragment reaches the resumed state; the
        // others stop at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.fragmentManager = fm;
    }

    @Override
    public int getCount() {
        // The list is null until the first setData, and while it is null the pager shows no pages.
        return fragments != null ? fragments.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    public void setData(List<Fragment> list) {
        if (fragments != null) {
            // Old fragments are removed before the swap so the manager holds none of them once the
            // new list is in place.
            FragmentTransaction ft = fragmentManager.beginTransaction();

            for (Fragment fragment: fragments) {
                ft.remove(fragment);
            }
            // commitNow runs the removal synchronously, and executePendingTransactions then
            // flushes any other queued transactions, so the manager is settled before
            // notifyDataSetChanged asks for pages.
            ft.commitNow();

            fragmentManager.executePendingTransactions();
        }

        this.fragments = list;

        // The pager then queries getItemPosition for each live page; since every page answers
        // POSITION_NONE, all are dropped and requested again through getItem from the new list.
        notifyDataSetChanged();
    }

    /**
     * 始终返回 POSITION_NONE, 数据变化时重建所有页面
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
