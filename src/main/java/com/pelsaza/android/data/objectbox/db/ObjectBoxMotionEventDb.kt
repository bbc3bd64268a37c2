/*
 * Stores motion events per client, deletes them by age and streams query results reactively. New
 * events are written at once on creation, and later changes come back through putMotionEvent,
 * which accepts only the ObjectBox entity type. The stream rebuilds its query for each subscriber.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.MotionEventDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxMotionEvent
import com.pelsaza.android.data.objectbox.table.ObjectBoxMotionEvent_
import com.pelsaza.android.data.table.Motion
import com.pelsaza.android.data.table.MotionEvent

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.rx.RxQuery
import io.reactivex.Observable

class ObjectBoxMotionEventDb(
    private val boxStoreLazy: dagger.Lazy<BoxStore>
) : MotionEventDb {
    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val box: Box<ObjectBoxMotionEvent> by lazy {
        boxStore.boxFor(ObjectBoxMotionEvent::class.java)
    }

    /**
     * The put assigns the id before the event is returned.
     */
    override fun createMotionEvent(motion: Motion, clientId: String, startTimestamp: Long, endTimestamp: Long): MotionEvent {
        return ObjectBoxMotionEvent(motion, clientId, startTimestamp, endTimestamp, false).also { motionEvent ->
            box.put(motionEvent)
        }
    }

    override fun deleteAll() {
        box.removeAll()
    }

    override fun deleteBeforeStartTimestamp(startTimestamp: Long) {
        // The comparison is strict: an event starting exactly at startTimestamp is kept.
        box.query {
            less(ObjectBoxMotionEvent_.startTimestamp, startTimestamp)
        }.remove()
    }

    /**
     * Matches clientId by exact case and takes the row with the highest startTimestamp, or null
     * when there is none.
     */
    override fun latest(clientId: String): MotionEvent? =
        box.query {
            equal(ObjectBoxMotionEvent_.clientId, clientId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            orderDesc(ObjectBoxMotionEvent_.startTimestamp)
        }.findFirst()

    @Suppress("UNCHECKED_CAST")
    override fun observeMotionEvents(
        motions: List<Motion>?,
        startTimestamp: Long?,
        endTimestamp: Long?
    ): Observable<List<MotionEvent>> {
        // defer builds a fresh query for each subscriber, using the filter values given here.
        return Observable.defer {
            val query: Query<ObjectBoxMotionEvent> = box.query {
                // A null filter adds no condition; all three null observe every event.
                motions?.let {
                    // Motions are compared by enum ordinal, so this filter relies on motion being
                    // stored by ordinal.
                    `in`(ObjectBoxMotionEvent_.motion, motions.map { it.ordinal.toLong() }.toLongArray())
                }

                // Both bounds are strict: start=100, end=200 matches an event from 150 to 180 but
                // not one starting at 100.
                startTimestamp?.let {
                    greater(ObjectBoxMotionEvent_.startTimestamp, startTimestamp)
                }

                endTimestamp?.let {
                    less(ObjectBoxMotionEvent_.endTimestamp, endTimestamp)
                }
                orderDesc(ObjectBoxMotionEvent_.startTimestamp)
            }
            // Emits the current results, then again after the box changes; distinctUntilChanged
            // drops a list equal to the previous one.
            RxQuery.observable(query)
        }.distinctUntilChanged().map { it as List<MotionEvent> }
    }

    override fun putMotionEvent(latestEvent: MotionEvent) {
        // Any MotionEvent that is not an ObjectBoxMotionEvent fails this cast with
        // ClassCastException.
        box.put(latestEvent as ObjectBoxMotionEvent)
    }
}
