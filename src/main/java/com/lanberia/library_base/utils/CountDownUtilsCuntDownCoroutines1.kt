/*
 * Suspending flow body that emits a countdown from totalTime toward 0 in tickTime steps, pausing
 * tickTime after each emission.
 */
package com.lanberia.library_base.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 从 totalTime 按 tickTime 递减到 0，每次发射后等待 tickTime
 */
class CountDownUtilsCuntDownCoroutines1(
    private val tickTime: Long,
    private val totalTime: Long,
) : suspend (FlowCollector<Long>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Long>) {
        // A non-positive tick is rejected before anything is emitted.
        if (tickTime <= 0) {
            throw IllegalArgumentException("Step must be positive, was: $tickTime.")
        }
        // With totalTime 10 and tickTime 3, this emits 10, 7, 4, 1. Zero appears only when
        // totalTime is a multiple of tickTime, and a negative totalTime emits nothing.
        for (i in totalTime downTo 0 step tickTime) {
            collector.emit(i)
            delay(tickTime)
        }
    }
}
