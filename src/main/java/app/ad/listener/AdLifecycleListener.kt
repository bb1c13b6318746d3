package app.ad.listener

/**
 * 广告生命周期回调。
 */
interface AdLifecycleListener {
    /**
     * Lifecycle callbacks of a reward video: its reward is ready (verified), its load failed, or
     * it was dismissed.
     */
    fun onAdReady()
    fun onAdFailed()
    fun onAdDismiss()
}
