package com.pelsaza.android.data.table

/**
 * Where a node stands in the battery recovery flow, and the event that put it there.
 */
interface BatteryRecoveryData {
    val nodeId: String
    val state: State
    val event: Event?
    val timestamp: Long

    enum class State {
        NONE,
        CREATED,
        START_REQUEST,
        IN_PROGRESS,
        RECOVERED,
        EXPIRED
    }

    enum class Event {
        REPLACED_BATTERY,
        NONURB_REPLACED,
        TIMED_OUT
    }
}
