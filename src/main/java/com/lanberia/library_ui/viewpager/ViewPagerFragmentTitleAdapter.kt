/*
 * A pager adapter backed by fragment and title lists from the caller. A null fragments list means
 * zero pages, a null entry is replaced by a new empty Fragment, and only the current fragment is
 * resumed.
 */
package com.lanberia.library_ui.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 基础带标题的Fragment适配器
 *
 * @property fragments List<Fragment?>?
 * @property titles List<String>?
 */
class ViewPagerFragmentTitleAdapter(
    fm: FragmentManager,
    var fragments: List<Fragment?>?,
    var titles: List<String>?
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return fragments?.get(position) ?: Fragment()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // With a null titles list the bound becomes -1, so every position, like any position past
        // the list's end, gets an empty title.
        return if (position <= (titles?.size ?: 0) - 1) {
            titles?.get(position) ?: ""
        } else {
            ""
        }
    }

}
