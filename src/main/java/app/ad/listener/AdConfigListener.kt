/*
 * Notified by AdConfigFetchCallback after a fetched config has been applied and stored.
 */
package app.ad.listener

/**
 * 广告配置回调
 */
interface AdConfigListener {
    fun onConfigUpdated()
}
