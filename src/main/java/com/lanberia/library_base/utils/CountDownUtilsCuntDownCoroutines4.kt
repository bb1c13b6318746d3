/*
 * Suspending per-value action that forwards each Long unchanged to onTick.
 */
package com.lanberia.library_base.utils

class CountDownUtilsCuntDownCoroutines4(
    private val onTick: (Long) -> Unit
) : suspend (Long) -> Unit {

    override suspend fun invoke(value: Long) {
        onTick.invoke(value)
    }
}
