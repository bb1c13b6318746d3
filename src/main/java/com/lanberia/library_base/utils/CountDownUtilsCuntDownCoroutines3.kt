/*
 * Completion handler taking a collector and an optional throwable; it ignores both and calls
 * onFinish, if set, whether or not there was a failure.
 */
package com.lanberia.library_base.utils

import kotlinx.coroutines.flow.FlowCollector

class CountDownUtilsCuntDownCoroutines3(
    private val onFinish: (() -> Unit)?
) : suspend (FlowCollector<Long>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Long>, ca: Throwable?) {
        onFinish?.invoke()
    }
}
