package project.modules.library.ad.listener

/**
 * What an ad load reports: shown, dismissed, or failed with a code and message.
 */
interface AdLoadListener {
    fun onAdShow()

    fun onAdDismiss()

    fun onAdError(code: Int, message: String?)
}
