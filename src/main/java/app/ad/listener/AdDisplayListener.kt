/*
 * Display callbacks for an ad without a click event: error with type and message, dismiss, and
 * show.
 */
package app.ad.listener

/**
 * 广告展示状态回调——错误、关闭、展示（无点击回调）。
 */
interface AdDisplayListener {
    fun onAdError(errorType: Int, errorMsg: String?)
    fun onAdDismiss()
    fun onAdShow()
}
