/*
 * Tracks motion transitions that callers request under tags, and after a short delay registers the
 * distinct set of them with Play Services activity recognition through a PendingIntent. Request
 * and stop calls only edit the tracked set under the object's lock, then reschedule a single
 * restart five seconds later. The restart runs on the scheduled executor and blocks on the removal
 * and request tasks. It remembers what it registered, so an unchanged set skips all work. Failures
 * are logged locally and remotely and reported to the listeners' onError.
 */
package com.garnoto.tile.location.motion

import android.annotation.SuppressLint
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.tasks.Tasks
import com.pelsaza.android.data.table.Motion
import com.pelsaza.android.log.TLog
import com.pelsaza.utils.kotlin.containsSameElements
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

private val TAG = MotionTransitionClientImpl::class.java.name

class MotionTransitionClientImpl(private val activityRecognitionClient: ActivityRecognitionClient,
                                 private val listeners: MotionTransitionListeners,
                                 private val logger: MotionTransitionLogger,
                                 private val scheduledExecutorService: ScheduledExecutorService,
                                 private val taskExecutor: TaskExecutor,
                                 private val pendingIntentProvider: MotionPendingIntentProvider) : MotionTransitionClient {

    /**
     * Each entry pairs a tag with one transition. The set drops a repeat of the same tag and
     * transition, but different tags asking for the same transition each keep their own entry.
     */
    private var trackedTransitions = mutableSetOf<TrackedTransition>()
    /**
     * Transitions last handed to the platform. Only the restart runnable reads or writes this set,
     * and it replaces the contents only after any needed removal has succeeded.
     */
    private var registeredTransitions = mutableSetOf<ActivityTransition>()

    /**
     * The pending delayed restart, replaced on every request or stop.
     */
    private var scheduledRestart: ScheduledFuture<*>? = null
    /**
     * Set when a request is issued; while true, the next restart first removes the current
     * registration.
     */
    private var isDetecting = false

    @Synchronized
    override fun requestTransitionUpdates(tag: String, vararg activityTransitions: TileMotionTransition) {
        // Nothing reaches the platform here; the new transitions take effect only when the
        // scheduled restart runs.
        val list = toActivityTransitions(*activityTransitions)
        val trackedTransitions = list.map { transition -> TrackedTransition(tag, transition) }
        this.trackedTransitions.addAll(trackedTransitions)
        scheduleRestart()
    }

    private fun toActivityTransitions(vararg activityTransitions: TileMotionTransition): List<ActivityTransition> {
        val list = ArrayList<ActivityTransition>(activityTransitions.size)
        activityTransitions.map { trans ->
            val builder = ActivityTransition.Builder()
            // Motions without a mapping here, such as UNRECOGNIZED, become
            // DetectedActivity.UNKNOWN.
            val motion = when (trans.motion) {
                Motion.STILL -> DetectedActivity.STILL
                Motion.WALKING -> DetectedActivity.WALKING
                Motion.RUNNING -> DetectedActivity.RUNNING
                Motion.BICYCLE -> DetectedActivity.ON_BICYCLE
                Motion.VEHICLE -> DetectedActivity.IN_VEHICLE
                else -> DetectedActivity.UNKNOWN
            }
            // Only the exact string "enter" gives ENTER; "exit", null or any other value gives
            // EXIT.
            val transitionType = when (trans.transition) {
                "enter" -> ActivityTransition.ACTIVITY_TRANSITION_ENTER
                else -> ActivityTransition.ACTIVITY_TRANSITION_EXIT
            }
            val activityTransition = builder
                    .setActivityType(motion)
                    .setActivityTransition(transitionType)
                    .build()
            list.add(activityTransition)
        }
        return list
    }

    @Synchronized
    override fun stopTransitionMonitoring(tag: String) {
        TLog.info(TAG, "[tag=$tag] Stop motion detection")
        // Removes every entry with this tag. The same transitions stay registered if other tags
        // still track them.
        val iterator = trackedTransitions.iterator()
        while (iterator.hasNext()) {
            val trackedTransition = iterator.next()
            if (trackedTransition.tag == tag) {
                iterator.remove()
            }
        }
        scheduleRestart()
    }

    private fun scheduleRestart() {
        // cancel(false) drops a restart that has not started without interrupting one already
        // running. So a request followed by a stop three seconds later results in one restart,
        // five seconds after the stop.
        scheduledRestart?.cancel(false)
        scheduledRestart = scheduledExecutorService.schedule(restartRunnable, 5, TimeUnit.SECONDS)
    }

    @SuppressLint("MissingPermission")
    private val restartRunnable = Runnable {
        // Copies the transitions under the lock so the blocking platform calls below run without
        // holding it.
        val trackedTransitions = synchronized(this@MotionTransitionClientImpl) {
            trackedTransitions.map { it.transition }
        }
        // Collapses duplicates across tags; for example, two tags each tracking VEHICLE enter give
        // one ActivityTransition.
        val trackedTransitionsUnique = trackedTransitions.toSet().toList()
        // Compares against the last registration. If the helper reports the same elements,
        // including both lists being empty, nothing is removed or requested.
        if (trackedTransitionsUnique.containsSameElements(registeredTransitions)) {
            //No need to restart if transition list is same, skip restarting
            return@Runnable
        }
        // A stop that fails or throws returns before registeredTransitions changes, so the next
        // restart compares against the old set and tries again.
        if (isDetecting) {
            val pendingIntent = pendingIntentProvider.createPendingIntent()
            val stopTask = activityRecognitionClient.removeActivityTransitionUpdates(pendingIntent)
            try {
                Tasks.await(stopTask)
                if (stopTask.isSuccessful) {
                    TLog.info(TAG, "Stop motion detection success")
                } else {
                    handleFailure("Stop motion detection failure")
                    return@Runnable
                }
            } catch (e: ExecutionException) {
                handleException(e)
                return@Runnable
            } catch (e: InterruptedException) {
                handleException(e)
                return@Runnable
            }
        }
        // This is recorded before the request completes, so a request that later fails still
        // counts as registered in the next comparison.
        registeredTransitions.clear()
        registeredTransitions.addAll(trackedTransitionsUnique)
        // With nothing tracked, the removal above is the whole result and no empty request is
        // sent.
        if (trackedTransitionsUnique.isEmpty()) {
            return@Runnable
        }
        isDetecting = true
        val request = ActivityTransitionRequest(trackedTransitionsUnique)
        val pendingIntent = pendingIntentProvider.createPendingIntent()
        val restartTask = activityRecognitionClient.requestActivityTransitionUpdates(request, pendingIntent)
        try {
            // Blocks this executor thread until the request task finishes.
            Tasks.await(restartTask)
            if (restartTask.isSuccessful) {
                TLog.info(TAG, "Restart motion detection success")
            } else {
                handleFailure("Restart motion detection failure")
            }
        } catch (e: ExecutionException) {
            handleException(e)
        } catch (e: InterruptedException) {
            handleException(e)
        }
    }

    /**
     * Equality covers both tag and transition, which lets the tracked set remove duplicates per
     * tag.
     */
    data class TrackedTransition(val tag: String?, val transition: ActivityTransition)

    /**
     * Sends exceptions thrown while awaiting a task to the local log, remote logging and the
     * listeners' onError.
     */
    private fun handleException(e: Exception) {
        TLog.error(TAG, "Exception: ${e.localizedMessage}")
        logger.logException(e.localizedMessage)
        listeners.notifyError(e)
    }

    /**
     * Uses the same three outputs as handleException, for a task that finished without success;
     * the message is wrapped in a new Exception for the listeners.
     */
    private fun handleFailure(message: String) {
        TLog.error(TAG, message)
        listeners.notifyError(Exception(message))
        logger.logException(message)
    }
}
