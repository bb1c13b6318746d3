/*
 * Passes every scroll change of a HorizontalScrollView to one listener as the new and old x
 * offsets, in px.
 */
package com.lanberia.library_weather.weather.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * Horizontal scroll view that tells a listener its scroll offset.
 */
class CustomScrollView(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {

    interface OnScrollChangedListener {
        fun onScrollChanged(scrollX: Int, oldScrollX: Int)
    }

    private var listener: OnScrollChangedListener? = null

    fun setOnScrollChangedListener(listener: OnScrollChangedListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // super runs first so the view's own scroll handling is done; the vertical offsets are
        // dropped, and with no listener nothing is sent.
        listener?.onScrollChanged(l, oldl)
    }
}
