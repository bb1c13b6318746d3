/*
 * Skip listener that ignores both skip and dismiss, for callers that require one.
 */
package weather.tab.holder

import app.ad.listener.AdSkipListener

class NoOpAdCallback : AdSkipListener {
    override fun onAdSkipped() {
        /* Interface no-op */
    }

    override fun onAdDismiss() {
        /* Interface no-op */
    }
}
