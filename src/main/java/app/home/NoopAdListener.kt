/*
 * An AdDisplayListener that ignores every ad event, just like EmptyAdListener.
 */
package app.home

import app.ad.listener.AdDisplayListener

class NoopAdListener : AdDisplayListener {
    override fun onAdError(code: Int, message: String?) = Unit

    override fun onAdDismiss() = Unit

    override fun onAdShow() = Unit
}
