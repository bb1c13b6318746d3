/*
 * Display listener that ignores show, dismiss and error, leaving any ad view as it is.
 */
package weather.tab.holder

import app.ad.listener.AdDisplayListener

class NoOpAdListener : AdDisplayListener {
    override fun onAdError(i: Int, msg: String?) {
    }

    override fun onAdDismiss() {
    }

    override fun onAdShow() {
    }
}
