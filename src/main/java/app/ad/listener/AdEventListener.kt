/*
 * Event callbacks for an ad: error with type and message, click, dismiss, and show.
 */
package app.ad.listener

/**
 * 广告事件回调——错误、点击、关闭、展示。
 */
interface AdEventListener {
    fun onAdError(errorType: Int, errorMsg: String?)
    fun onAdClicked()
    fun onAdDismiss()
    fun onAdShow()
}
