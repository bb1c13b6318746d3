/*
 * An AdDisplayListener whose callbacks all do nothing, for ad loads whose outcome is ignored.
 */
package app.home

import app.ad.listener.AdDisplayListener

class EmptyAdListener : AdDisplayListener {
    override fun onAdError(code: Int, message: String?) = Unit

    override fun onAdDismiss() = Unit

    override fun onAdShow() = Unit
}
