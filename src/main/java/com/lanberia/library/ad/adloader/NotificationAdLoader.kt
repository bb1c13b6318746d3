/*
 * Shows a notification-style ad that slides down over the top of an activity's window and slides
 * back out after a timeout. loadNotificationAd puts a NotificationView into the decor view and
 * hands its container to an AdSourceLoader. It wraps the caller's listener so that showing the ad
 * starts the slide-in, records the show time and schedules slideOutAndRemove. Dismissal or an
 * error removes the view at once, without animation. The loader instance holds the cached
 * animations and the main-thread handlers, so a pending hide timer is cancelled only by a later
 * show through the same loader.
 */
package com.lanberia.library.ad.adloader

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.lanberia.library.ad.config.dto.DTOAdConfig
import com.lanberia.library.ad.widget.notifiticationview.NotificationView
import com.tencent.mmkv.MMKV
import project.modules.library.ad.AdParams
import project.modules.library.ad.core.AdSourceLoader
import project.modules.library.ad.listener.AdLoadListener

/**
 * adPlace supplies showTime, the number of seconds the ad stays visible.
 */
class NotificationAdLoader(@JvmField val adPlace: DTOAdConfig.DTOAdPlace) {
    /**
     * Created on the first show and reused afterwards, so its settings are fixed after that first
     * call.
     */
    @JvmField
    var showAnimation: TranslateAnimation? = null
    @JvmField
    var hideAnimation: TranslateAnimation? = null

    /**
     * Holds only the pending auto-hide task, which each new show clears before posting its own.
     */
    @JvmField
    var delayHandler = Handler(Looper.getMainLooper())
    /**
     * Defers view removal out of the animation-end callback to a later main-thread message.
     */
    @JvmField
    var postHandler = Handler(Looper.getMainLooper())

    companion object {
        /**
         * 通知栏广告加载入口
         */
        @JvmStatic
        fun loadNotificationAd(
            activity: FragmentActivity,
            loader: NotificationAdLoader,
            adSources: List<DTOAdConfig.DTOAdPlace>,
            adParam: AdParams,
            listener: AdLoadListener?
        ) {
            val decorView = activity.window.decorView

            //判断容器内是否已经有通知栏广告
            var adExist = false
            // The check looks only at direct children of the decor view, and a match returns
            // early, so this method adds at most one NotificationView per window.
            if (decorView is FrameLayout) {
                val cnt = decorView.childCount
                for (index in 0 until cnt) {
                    val view = decorView.getChildAt(index)
                    if (view is NotificationView) {
                        adExist = true
                        break
                    }
                }
            }

            if (adExist) {
                return
            }

            if (decorView is FrameLayout) {
                val view = NotificationView(activity)
                val adListener = object : AdLoadListener {
                    override fun onAdShow() {
                        listener?.onAdShow()

                        val showView = view

                        // Non-positive values fall back to 5 seconds; e.g. showTime 0 becomes 5,
                        // which turns into a 5000 ms delay below.
                        var showTime = loader.adPlace.showTime
                        if (showTime <= 0) {
                            showTime = 5
                        }
                        //展示广告滑入动画
                        if (loader.showAnimation == null) {
                            // Starts the view one full own height above its place (-1) and ends at
                            // its resting position (0), over 1.5 seconds.
                            loader.showAnimation = TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
                                Animation.RELATIVE_TO_SELF, -1F, Animation.RELATIVE_TO_SELF, -0F
                            )
                            loader.showAnimation?.repeatMode = Animation.REVERSE
                            loader.showAnimation?.duration = 1500L
                        }
                        showView.clearAnimation()
                        showView.startAnimation(loader.showAnimation)

                        //指定延时，然后进行广告栏收缩
                        loader.delayHandler.removeCallbacksAndMessages(null)
                        loader.delayHandler.postDelayed({
                            loader.slideOutAndRemove(showView)
                        }, showTime * 1000)

                        val currentTime = System.currentTimeMillis()
                        // Stored in the default MMKV instance as epoch milliseconds, overwriting
                        // the previous show time.
                        MMKV.defaultMMKV().encode("cache_key_notification_ad_show_time", currentTime)
                    }

                    override fun onAdDismiss() {
                        listener?.onAdDismiss()
                        // The view is removed directly, without the hide animation; a later
                        // slideOutAndRemove then finds no parent to remove it from.
                        decorView.removeView(view)
                    }

                    override fun onAdError(code: Int, message: String?) {
                        listener?.onAdError(code, message)
                        decorView.removeView(view)
                    }
                }

                if (view.adLoader == null) {
                    view.adLoader = AdSourceLoader()
                }

                // Points the ad parameters at the notification view's own container, so the ad
                // source renders inside this view.
                adParam.adContainer = view.adContainer
                view.adLoader?.load(activity, adParam, adSources, adListener)
                view.setOnAdTouchCloseListener {
                    loader.slideOutAndRemove(view)
                }

                // The view is attached right after the load starts, whatever the result; onAdError
                // removes it again if loading fails.
                decorView.addView(view)
            }

        }
    }

    /**
     * 向上滑出并移除的隐藏动画
     */
    fun slideOutAndRemove(view: View?) {
        // The animation is created on the first call for this loader; each call slides out and
        // removes the view it is given.
        if (hideAnimation == null) {
            // Moves from the resting position (0) to one own height above it (-1), the reverse of
            // the show animation.
            hideAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                -1f)

            hideAnimation?.duration = 1500L
        }

        // The listener is set again on every call, so it captures the view passed to this call.
        hideAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Posting to the main thread delays the removal until after this callback
                    // returns, instead of detaching the view while its animation is ending.
                    postHandler.post {
                        removeFromParent(view)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

                private fun removeFromParent(view: View?) {
                    // Does nothing when the view is null or already detached, e.g. after
                    // onAdDismiss removed it.
                    if (view != null && view.parent is ViewGroup) {
                        (view.parent as ViewGroup).removeView(view)
                    }
                }
            })

        // clearAnimation stops a slide-in that may still be running before the hide starts.
        view?.clearAnimation()
        view?.startAnimation(hideAnimation)
    }
}
