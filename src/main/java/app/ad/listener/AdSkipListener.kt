/*
 * Callbacks for when an ad is skipped or dismissed.
 */
package app.ad.listener

/**
 * 广告跳过回调。
 */
interface AdSkipListener {
    fun onAdSkipped()
    fun onAdDismiss()
}
