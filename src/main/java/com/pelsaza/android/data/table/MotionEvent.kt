package com.pelsaza.android.data.table

/**
 * One stretch of a motion on this client; an open event ends at Long.MAX_VALUE.
 */
interface MotionEvent : TimeRange {
    val motion: Motion
    val clientId: String
    override val startTimestamp: Long
    override val endTimestamp: Long
    val cleanTransition: Boolean
}
