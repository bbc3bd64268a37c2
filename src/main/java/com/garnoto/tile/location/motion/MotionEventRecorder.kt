/*
 * Turns motion transition callbacks into stored motion events tied to the client UUID. An "enter"
 * opens an event whose end timestamp is Long.MAX_VALUE, and any other transition or an error
 * closes the open event. The latest event is cached and loaded lazily from the db. Listening
 * starts only if location history is enabled at app initialization. Logout clears the table and
 * the cache, and each app start removes events older than 31 days.
 */
package com.garnoto.tile.location.motion

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate
import com.pelsaza.android.data.db.MotionEventDb
import com.pelsaza.android.data.table.Motion
import com.pelsaza.android.data.objectbox.table.ObjectBoxMotionEvent
import com.pelsaza.android.data.table.MotionEvent
import com.pelsaza.android.log.TLog
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.time.DateProvider

/**
 * Responsible for recording motion events.
 */
class MotionEventRecorder(
    private val db: MotionEventDb,
    private val dateProvider: DateProvider,
    private val authenticationDelegate: AuthenticationDelegate,
    private val motionTransitionListeners: MotionTransitionListeners,
    private val locationHistoryFeatureDelegate: LocationHistoryFeatureDelegate
) : AppLifecycleObject {

    /**
     * An endTimestamp of Long.MAX_VALUE marks the cached event as still open; null means it is not
     * loaded yet or no event exists.
     */
    private var latestEvent: MotionEvent? = null

    private val motionTransitionListener = object : MotionTransitionListener {
        override fun onTransition(motionTransitionEvent: TileMotionTransitionEvent) {
            val transitionString = motionTransitionEvent.transition
            if (transitionString == "enter") {
                val motion = motionTransitionEvent.motion
                val timestamp = motionTransitionEvent.timestamp
                val uuid = authenticationDelegate.clientUuid
                if (!uuid.isNullOrBlank()) {
                    val existingEvent = getOrLoadLatestEvent()
                    // An enter with the same start timestamp as the cached event is skipped, so a
                    // repeated delivery creates no second row.
                    if (existingEvent == null || existingEvent.startTimestamp != timestamp) {
                        // An open previous event is closed at the new start time; cleanTransition
                        // becomes true only if its motion is the same instance as the new motion.
                        if (existingEvent != null && existingEvent.endTimestamp == Long.MAX_VALUE) {
                            completeMotionEvent(motion, timestamp)
                        }
                        latestEvent = db.createMotionEvent(motion, uuid, timestamp, Long.MAX_VALUE)
                    }
                }
            } else {
                completeMotionEvent(motionTransitionEvent.motion, motionTransitionEvent.timestamp)
            }
        }

        override fun onError(throwable: Exception) {
            // Closing with a null motion makes cleanTransition false.
            completeMotionEvent(null, dateProvider.elapsedRealtime())
        }
    }

    /**
     * Without a client UUID this returns null and skips the db; a null db result leaves the cache
     * empty, so the next call queries again.
     */
    private fun getOrLoadLatestEvent(): MotionEvent? {
        if (latestEvent == null) {
            val uuid = authenticationDelegate.clientUuid
            if (uuid.isNullOrBlank()) {
                return null
            }
            latestEvent = db.latest(uuid)
        }
        return latestEvent
    }

    private fun completeMotionEvent(motion: Motion?, timestamp: Long) {
        val event = getOrLoadLatestEvent()
        if (event == null) {
            return
        }
        // An already closed event keeps its first end time, so repeated exits do not move it.
        if (event.endTimestamp != Long.MAX_VALUE) {
            TLog.b(TAG, "latestEvent already completed")
            return
        }
        // The db stores ObjectBox events only, and their fields are writable.
        (event as ObjectBoxMotionEvent).endTimestamp = timestamp
        event.cleanTransition = event.motion === motion
        db.putMotionEvent(event)
        latestEvent = event
    }

    /*
     * AppLifecycleObject implementation
     */

    override fun onAppInitialize() {
        val isFeatureEnabled = locationHistoryFeatureDelegate.isFeatureEnabled()
        if (isFeatureEnabled) {
            motionTransitionListeners.registerListener(motionTransitionListener)
        }
    }

    override fun onLogOut() {
        db.deleteAll()
        latestEvent = null
    }

    override fun onAppStart() {
        // 2_678_400_000 ms is 31 × 86,400,000, which is 31 days, measured on the same
        // elapsedRealtime clock used by the error path.
        val thirtyOneDaysBefore = dateProvider.elapsedRealtime() - 2_678_400_000L
        db.deleteBeforeStartTimestamp(thirtyOneDaysBefore)
    }
}

private val TAG = MotionEventRecorder::class.java.name
