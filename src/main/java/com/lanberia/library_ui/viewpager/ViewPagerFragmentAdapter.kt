/*
 * A pager adapter that reports zero pages and builds a new empty Fragment for any position it is
 * asked for.
 */
package com.lanberia.library_ui.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * ViewPagerFragment适配器
 */
class ViewPagerFragmentAdapter protected constructor(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return Fragment()
    }

    override fun getCount(): Int {
        return 0
    }
}
