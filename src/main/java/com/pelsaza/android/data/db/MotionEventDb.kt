/*
 * Contract for motion events per client id: creating, storing the latest event, reading it back,
 * observing events, and deleting all of them or those before a start time.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.Motion
import com.pelsaza.android.data.table.MotionEvent
import io.reactivex.Observable

interface MotionEventDb {
    /**
     * Both timestamps come from the caller, and the newly created event is returned.
     */
    fun createMotionEvent(motion: Motion, clientId: String, startTimestamp: Long, endTimestamp: Long): MotionEvent

    fun deleteAll()

    fun deleteBeforeStartTimestamp(startTimestamp: Long)

    fun latest(clientId: String): MotionEvent?

    fun observeMotionEvents(motions: List<Motion>?, startTimestamp: Long?, endTimestamp: Long?): Observable<List<MotionEvent>>

    fun putMotionEvent(latestEvent: MotionEvent)
}
