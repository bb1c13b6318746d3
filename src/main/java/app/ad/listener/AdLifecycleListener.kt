package app.ad.listener

/**
 * 广告生命周期回调。
 */
interface AdLifecycleListener {
    /**
     * Lifecycle callbacks for an ad becoming ready, failing, or being dismissed.
     */
    fun onAdReady()
    fun onAdFailed()
    fun onAdDismiss()
}
