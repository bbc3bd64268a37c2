/*
 * Mutable state only, with no logic: a deque of Long pairs, plus a Float and a Long that both
 * start at zero.
 */
package com.pelsaza.utils.common.math

class ChangeRateMovingAverage {
    val samples: ArrayDeque<Pair<Long, Long>> = ArrayDeque()
    var average: Float = 0f
    var lastTimestamp: Long = 0
}
