package com.pelsaza.locate.join

/**
 * Join another event source and interpolate timestamps.
 */
class SandwichTimestampZip<Outer, Inner> {
    /**
     * Events from the outer event source
     */
    var outerEvents: List<Event<Outer>> = listOf()

    /**
     * Events from the inner event source, which has data to interpolate
     */
    var innerEvents: List<Event<Inner>> = listOf()

    /**
     * trim events before time
     */
    fun trimBefore(time: Long?) {
        // A null time leaves both lists untouched.
        if (time == null) return
        // Events exactly at the time are kept, so the left bracketing frame survives for the next
        // join.
        innerEvents = innerEvents.filter {it.timestamp >= time}
        outerEvents = outerEvents.filter {it.timestamp >= time}
    }

    /**
     * A timestamped event.
     */
    data class Event<T>(
        val timestamp: Long,
        val value: T
    )
}
