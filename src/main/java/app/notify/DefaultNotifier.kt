/*
 * No-op Notifier: both callbacks ignore their input and buildIntent always returns null, so
 * callers must cope with a missing PendingIntent.
 */
package app.notify

import android.app.PendingIntent
import android.content.Context

/**
 * 默认空实现，未注入 Notifier 时使用。
 */
class DefaultNotifier : Notifier {
    override fun onCleared(context: Context?) {}
    override fun notifyText(context: Context?, text: String?) {}
    override fun buildIntent(context: Context?, from: String): PendingIntent? = null
}
