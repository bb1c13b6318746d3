/*
 * Pages the forty-day calendar, one FortyCalendarFragment for each list of day items. setItems
 * builds the fragments, all sharing one listener, and passes them to setFragments, which removes
 * the previous fragments from the manager before swapping the list and notifying the pager.
 * updateSelected sends a selection to every page, and getItemPosition makes every notify rebuild
 * the pages.
 */
package com.dorromex.weather.module.forty.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.dorromex.weather.module.forty.FortyCalendarFragment;
import com.dorromex.weather.module.forty.bean.FortyBean;

import java.util.ArrayList;
import java.util.List;

public class FortyCalendarPageAdapter extends FragmentStatePagerAdapter {

    public List<FortyCalendarFragment> fragments;

    public FragmentManager fragmentManager;

    public FortyCalendarPageAdapter(@NonNull FragmentManager fm) {
        // Only the page on screen is resumed; the other pages are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
    }


    public void setItems(List<List<FortyBean.FortyItem>> pageItemList, FortyCalendarFragment.OnDateSelectListener listener) {
        // A null list leaves the current pages in place.
        if (pageItemList != null) {
            List<FortyCalendarFragment> itemList = new ArrayList<>();
            for (List<FortyBean.FortyItem> itemPage : pageItemList) {
                FortyCalendarFragment calendarFragment = FortyCalendarFragment.newInstance(itemPage);
                calendarFragment.setListener(listener);
                itemList.add(calendarFragment);
            }
            setFragments(itemList);
        }
    }

    public void setFragments(List<FortyCalendarFragment> fragments) {
        // The first call has nothing to remove; later calls remove the old fragments synchronously
        // with commitNow so the state pager cannot show them again when it rebuilds.
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitNow();
            // Flushes any other transactions still queued on the manager before the new pages are
            // requested.
            fragmentManager.executePendingTransactions();

        }

        this.fragments = fragments;

        notifyDataSetChanged();
    }

    /**
     * Each page passes the selection to its own adapter; a page whose list has not been set up yet
     * drops it.
     */
    public void updateSelected(FortyBean.FortyItem fortyItem) {
        if (fragments != null) {
            for (FortyCalendarFragment f : fragments) {
                f.updateSelected(fortyItem);
            }

        }

    }


    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position must be below the number of pages.
        return fragments != null ? fragments.get(position) : null;
    }

    // always recreate pages when the data set changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
