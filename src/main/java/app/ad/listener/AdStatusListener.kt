/*
 * Status callbacks for an ad: error with type and message, dismiss, and show.
 */
package app.ad.listener

/**
 * 广告展示状态回调——错误、关闭、展示。
 */
interface AdStatusListener {
    fun onAdError(errorType: Int, errorMsg: String?)
    fun onAdDismiss()
    fun onAdShow()
}
