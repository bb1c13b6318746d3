/*
 * A shared do-nothing completion callback, used as the default for AdConfigManager.fetchAdConfig.
 */
package app.ad.config

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
