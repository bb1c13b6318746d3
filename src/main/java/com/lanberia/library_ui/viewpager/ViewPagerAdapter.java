/*
 * Pages a list of fragments that is supplied through setData after construction; until then
 * getCount is zero. setData first removes each fragment of the old list from the fragment manager
 * synchronously, then swaps in the new list and calls notifyDataSetChanged.
 */
package com.lanberia.library_ui.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    public FragmentManager fragmentManager;
    public List<Fragment> fragments;

    public ViewPagerAdapter(@NonNull FragmentManager fragmentManager) {
        // With this behavior only the current page's fragment is resumed, and the other pages stay
        // at most started.
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    public void setData(List<Fragment> fragments) {
        if(null != this.fragments) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                transaction.remove(fragment);
            }
            transaction.commitNow();
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Returning POSITION_NONE for every object makes notifyDataSetChanged drop all current pages
     * and call getItem again for each one.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // 让数据刷新
        return POSITION_NONE;
    }
}
