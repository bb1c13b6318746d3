/*
 * A ViewPager whose swipe paging can be switched off: while the flag is false, both touch
 * interception and touch handling return false, so drags are neither taken from child views nor
 * used to change pages.
 */
package com.lanberia.library_ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 可以控制滑动的ViewPager
 */
class EnableScrollViewPager : ViewPager {

    private var scrollEnabled = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(arg0: MotionEvent): Boolean {
        return if (scrollEnabled) {
            super.onInterceptTouchEvent(arg0)
        } else {
            false
        }
    }

    override fun onTouchEvent(arg0: MotionEvent): Boolean {
        return if (scrollEnabled) {
            super.onTouchEvent(arg0)
        } else {
            false
        }
    }

    /**
     * Takes effect from the next touch event onward.
     */
    fun setEnableScroller(b: Boolean) {
        scrollEnabled = b
    }
}
