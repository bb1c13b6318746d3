/*
 * Supplies a ViewPager with a replaceable list of page fragments. updatePages removes the previous
 * fragments from the FragmentManager, swaps in the new list and notifies the pager. Because
 * getItemPosition reports every page as gone, the pager then drops its existing pages and asks
 * getItem again.
 */
package com.dorromex.weather.module.fifteen.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.dorromex.weather.module.fifteen.FifteenPageFragment;

import java.util.List;

public class FifteenTabAdapter extends FragmentStatePagerAdapter {

    public FragmentManager fragmentManager;
    public List<FifteenPageFragment> pageFragments;

    public FifteenTabAdapter(@NonNull FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED;
        // neighbours the pager keeps alive stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentManager = fm;
    }

    public void updatePages(List<FifteenPageFragment> fragments, List<String> list) {
        if (pageFragments != null) {
            // The old fragments are removed in one transaction committed synchronously, and any
            // other queued transactions are flushed, so none remain attached when the pager
            // rebuilds from the new list.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : pageFragments) {
                transaction.remove(fragment);
            }
            transaction.commitNow();
            fragmentManager.executePendingTransactions();
        }
        pageFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pageFragments != null ? pageFragments.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pageFragments != null ? pageFragments.get(position) : null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
