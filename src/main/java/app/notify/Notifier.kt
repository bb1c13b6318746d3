/*
 * Contract for pluggable notification hooks; CityItemClickListener calls onCleared after adding a
 * city.
 */
package app.notify

import android.app.PendingIntent
import android.content.Context

/**
 * 通知器接口，可由外部注入自己的实现类。
 */
interface Notifier {
    fun onCleared(context: Context?)

    fun notifyText(context: Context?, text: String?)

    fun buildIntent(context: Context?, from: String): PendingIntent?
}
