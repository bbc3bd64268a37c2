package com.pelsaza.android.networkclock

import kotlinx.coroutines.flow.SharedFlow

/**
 * Network time kept over SNTP: whether the device clock still matches it, and the corrections
 * published when the device clock jumped.
 */
interface NetworkClock {

    val clockCorrections: SharedFlow<ClockCorrection>

    fun isClockSynced(): Boolean

    /**
     * A jump of the device clock: the "current time" before the correction and after it, both in
     * milliseconds.
     */
    data class ClockCorrection(
        val previousTimestamp: Long,
        val newTimestamp: Long
    )
}
