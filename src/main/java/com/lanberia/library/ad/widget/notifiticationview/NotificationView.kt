package com.lanberia.library.ad.widget.notifiticationview

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import project.modules.library.ad.core.AdSourceLoader

/**
 * The notification ad's bar over the top of the screen: the ad's container, and a swipe up on
 * it closes it.
 */
class NotificationView(context: Context) : FrameLayout(context) {
    var adLoader: AdSourceLoader? = null
    val adContainer = FrameLayout(context)
    private var onAdTouchClose: (() -> Unit)? = null
    private var downY = 0f

    init {
        addView(adContainer)
    }

    fun setOnAdTouchCloseListener(listener: () -> Unit) {
        onAdTouchClose = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downY = event.y
        } else if (event.action == MotionEvent.ACTION_UP && downY - event.y > ViewConfiguration.get(context).scaledTouchSlop) {
            onAdTouchClose?.invoke()
        }
        return super.dispatchTouchEvent(event)
    }
}
