/*
 * Starts fused location updates with one of two fixed profiles and delivers the results as
 * broadcasts to LocationUpdateReceiver through a PendingIntent. Each request first checks location
 * access, then blocks until the fused client's task completes, and reports success or failure
 * through logger and listeners. Because awaitTask calls Tasks.await, the request methods block
 * their thread and cannot run on the main thread, where Tasks.await throws IllegalStateException.
 */
package com.garnoto.tile.location.update

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.garnoto.tile.location.LocationListeners
import com.pelsaza.utils.common.LocationUtils
import com.pelsaza.android.log.TLog
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import java.util.concurrent.ExecutionException

private val TAG = TileLocationUpdateClientImpl::class.java.name

class TileLocationUpdateClientImpl(
    val context: Context,
    val fusedLocationClient: FusedLocationProviderClient,
    val logger: LocationUpdateLogger,
    val listeners: LocationListeners,
    val appStateTrackerDelegate: AppStateTrackerDelegate
) : TileLocationUpdateClient {

    override fun requestHighAccuracyUpdates(): Boolean {
        // Asks for a fix every 60 seconds but accepts fixes as often as every 15 seconds.
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(60000)
            .setFastestInterval(15000)
        return startUpdates(locationRequest)
    }

    override fun requestBalancedUpdates(): Boolean {
        // 15 * 60000 ms gives a 15-minute interval, with fixes accepted as often as every 60
        // seconds.
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(15 * 60000L)
            .setFastestInterval(60000)
        return startUpdates(locationRequest)
    }

    /**
     * Logs and then swallows ExecutionException and InterruptedException, so callers learn the
     * outcome only from the task's own state.
     */
    fun awaitTask(task: Task<Void>) {
        try {
            Tasks.await(task)
        } catch (e: ExecutionException) {
            logError(e)
        } catch (e: InterruptedException) {
            logError(e)
        }
    }

    private fun createPendingIntent(): PendingIntent {
        val intent = Intent(context, LocationUpdateReceiver::class.java)
        // Request code 0 and the same target intent yield the same PendingIntent each time, so a
        // new request replaces the previous one with the fused client rather than adding a second
        // stream.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    @SuppressLint("MissingPermission")
    private fun startUpdates(locationRequest: LocationRequest): Boolean {
        val hasAccess = LocationUtils.hasLocationAccess(context, appStateTrackerDelegate.isAppOpen())

        if (hasAccess) {
            val task = fusedLocationClient
                .requestLocationUpdates(locationRequest, createPendingIntent())
            awaitTask(task)

            // If awaiting failed or was interrupted, the task is not successful here, so either
            // exception ends in the failure branch.
            if (task.isSuccessful) {
                TLog.info(TAG, "Start updates success")
                logger.logStartUpdates(locationRequest)
                listeners.onLocationUnavailable()
                return true
            } else {
                TLog.warn(TAG, "Start updates failure")
                logger.logStartUpdatesFailure(locationRequest)
                return false
            }
        } else {
            TLog.error(TAG, "Cannot start location updates. No access to location.")
            logger.logException("Cannot start location updates. No access to location.")
            // The SecurityException is handed to the listeners, not thrown, so the caller only
            // sees false.
            val exception = SecurityException("Cannot start location updates. No access to location.")
            listeners.onLocationError(exception)
            return false
        }
    }

    private fun logError(e: Exception) {
        TLog.error(TAG, "Exception: " + e.localizedMessage)
        logger.logException(e.localizedMessage)
    }

}
