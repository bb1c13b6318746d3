/*
 * Flow start handler that ignores its collector, emits nothing, and just calls onStart when it is
 * non-null.
 */
package com.lanberia.library_base.utils

import kotlinx.coroutines.flow.FlowCollector

class CountDownUtilsCuntDownCoroutines2(
    private val onStart: (() -> Unit)?
) : suspend (FlowCollector<Long>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Long>) {
        onStart?.invoke()
    }
}
