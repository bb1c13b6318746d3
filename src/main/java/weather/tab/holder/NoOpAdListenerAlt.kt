/*
 * Display listener whose show, dismiss and error callbacks all do nothing, for places that need a
 * listener but not its events.
 */
package weather.tab.holder

import app.ad.listener.AdDisplayListener

class NoOpAdListenerAlt : AdDisplayListener {
    override fun onAdError(i: Int, msg: String?) {
        /* Interface no-op */
    }

    override fun onAdDismiss() {
        /* Interface no-op */
    }

    override fun onAdShow() {
        /* Interface no-op */
    }
}
