/*
 * Receives broadcasts carrying activity recognition transition results, converts each platform
 * event to a TileMotionTransitionEvent and delivers it to the shared listeners right away.
 * Conversion maps platform activity and transition codes back to Motion values and the strings
 * enter or exit, logging any code without a mapping. After every event has been delivered, a
 * second pass sends one detection event per transition to remote logging. Dependencies arrive
 * through the application component in inject.
 */
package com.garnoto.tile.location.motion

import android.content.Context
import android.content.Intent
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.garnoto.tile.TileApplication
import com.pelsaza.android.analytics.Channel
import com.pelsaza.android.data.table.Motion
import com.pelsaza.android.log.TLog
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.di.DaggerReceiver
import com.pelsaza.core.time.DateProvider
import com.pelsaza.utils.TileBundle
import javax.inject.Inject

private val TAG = MotionTransitionReceiver::class.java.name
private val EVENT_TAG = TileMotionTransitionEvent::class.java.name

class MotionTransitionReceiver : DaggerReceiver() {

    @Inject
    lateinit var listeners: MotionTransitionListeners

    @Inject
    lateinit var logger: MotionTransitionLogger

    @Inject
    lateinit var dateProvider: DateProvider

    override fun inject() {
        TileApplication.appComponent().injectMotionTransitionReceiver(this)
    }

    override fun getStartReason(): StartReason = StartReason.MotionTransition

    override fun shouldHandle(intent: Intent): Boolean {
        // True only when the intent carries an ActivityTransitionResult.
        return ActivityTransitionResult.hasResult(intent)
    }

    override fun handleIntent(context: Context, intent: Intent) {
        // A missing result or event list ends handling, with nothing delivered or logged.
        val result = ActivityTransitionResult.extractResult(intent) ?: return
        val activityEventList = result.transitionEvents ?: return
        val eventList = mutableListOf<TileMotionTransitionEvent>()
        activityEventList.forEach { activityEvent ->
            val elapsedRealTimeNanos = activityEvent.elapsedRealTimeNanos
            val timestamp = dateProvider.adjustTime(elapsedRealTimeNanos)
            // The delay is DateProvider's elapsedRealtime minus the adjusted event timestamp: how
            // long after the transition this handling runs, on DateProvider's clock.
            val delay = dateProvider.elapsedRealtime() - timestamp
            // Reverses the client's mapping; codes other than these five, such as
            // DetectedActivity.UNKNOWN, become Motion.UNRECOGNIZED.
            val motion = when (activityEvent.activityType) {
                DetectedActivity.STILL -> Motion.STILL
                DetectedActivity.WALKING -> Motion.WALKING
                DetectedActivity.RUNNING -> Motion.RUNNING
                DetectedActivity.ON_BICYCLE -> Motion.BICYCLE
                DetectedActivity.IN_VEHICLE -> Motion.VEHICLE
                else -> {
                    TLog.info(EVENT_TAG, "Unrecognized activity. type=${activityEvent.activityType}")
                    Motion.UNRECOGNIZED
                }
            }
            // An unknown transition code becomes the string "unrecognized" instead of failing.
            val transition = when (activityEvent.transitionType) {
                ActivityTransition.ACTIVITY_TRANSITION_ENTER -> "enter"
                ActivityTransition.ACTIVITY_TRANSITION_EXIT -> "exit"
                else -> {
                    TLog.info(EVENT_TAG, "Unrecognized transition. type=${activityEvent.transitionType}")
                    "unrecognized"
                }
            }
            val event = TileMotionTransitionEvent(timestamp, delay, motion, transition)
            eventList.add(event)
            // Listeners get each event as soon as it is converted, before any remote logging for
            // the batch.
            listeners.getIterable().forEach {
                it.onTransition(event)
            }
            TLog.info(TAG, event.toString())
        }
        eventList.forEach { event ->
            val bundle = TileBundle().apply {
                put("timestamp", event.timestamp)
                put("delay_ms", event.delayMs)
                put("motion", event.motion.name)
                // The field is nullable, so orEmpty keeps a non-null string in the bundle.
                put("transition", event.transition.orEmpty())
            }
            logger.remoteLogging.logEvent(Channel.ACTIVITY_TRANSITION, "detection", bundle)
        }
    }
}
