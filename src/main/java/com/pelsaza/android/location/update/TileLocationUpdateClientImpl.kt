/*
 * Implements TileLocationUpdateClient on a FusedLocationProviderClient and delivers periodic
 * updates as broadcasts to LocationUpdateReceiver through one PendingIntent. Start and stop build
 * that PendingIntent with the same request code and Intent, so stopUpdates removes whatever the
 * start methods registered. Every call blocks on its Task with Tasks.await, so none of them may
 * run on the main thread. Outcome callbacks reach listeners on the LocationListeners executor.
 * One-shot locations pass through notifyListeners and its acceptance filter.
 */
package com.pelsaza.android.location.update

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Tasks
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.utils.common.LocationUtils
import java.util.concurrent.ExecutionException
import timber.log.Timber

class TileLocationUpdateClientImpl(
    private val context: Context,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val locationUpdateLogger: LocationUpdateLogger,
    private val listeners: LocationListeners,
    private val appStateTrackerDelegate: AppStateTrackerDelegate,
    private val targetSdkHelper: AppTargetSdkHelper
) : TileLocationUpdateClient {

    override fun stopUpdates(): Boolean {
        // The identical Intent and request code let removal find the registration made in
        // startUpdates.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                /* requestCode = */ 0,
                Intent(context, LocationUpdateReceiver::class.java),
                targetSdkHelper.adjustPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
            )
        val task = fusedLocationClient.removeLocationUpdates(pendingIntent)
        // Exceptions are only logged. Success is decided afterwards from task.isSuccessful, which
        // is false for a failed or unfinished task, such as one left pending by an interruption.
        try {
            Tasks.await(task)
        } catch (e: ExecutionException) {
            Timber.e("Exception: ${e.localizedMessage}")
            locationUpdateLogger.logException(e.localizedMessage.orEmpty())
        } catch (e: InterruptedException) {
            Timber.e("Exception: ${e.localizedMessage}")
            locationUpdateLogger.logException(e.localizedMessage.orEmpty())
        }
        // On success, listeners hear onUpdatesStopped asynchronously, possibly after this method
        // has already returned true.
        return if (task.isSuccessful) {
            Timber.i("Stop updates success")
            locationUpdateLogger.logStopUpdates()
            listeners.executor.execute {
                for (listener in listeners.getIterable()) {
                    listener.onUpdatesStopped()
                }
            }
            true
        } else {
            Timber.w("Stop updates failure")
            locationUpdateLogger.logStopUpdatesFailure()
            false
        }
    }

    /**
     * Blocks until a single high-accuracy fix arrives. Failures and interruption return null, and
     * so does a task that completes without a fix.
     */
    @SuppressLint("MissingPermission")
    override fun getCurrentLocation(): Location? {
        val currentLocationSource = CancellationTokenSource()
        val token = currentLocationSource.token
        val task = fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, token)
        return try {
            Tasks.await(task)
        } catch (e: ExecutionException) {
            null
        } catch (e: InterruptedException) {
            null
        }
    }

    override fun requestCurrentLocation() {
        val location = getCurrentLocation()
        // Going through notifyListeners means the fix is filtered and logged with reason
        // "current", and it skips LocationUpdateReceiver's similarity check.
        location?.let { listeners.notifyListeners(it, reason = "current") }
    }

    /**
     * Asks for high accuracy every 60 s and accepts fixes as often as every 15 s.
     */
    override fun startHighAccuracyUpdates(): Boolean {
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(INTERVAL_MILLIS_HIGH)
            .setFastestInterval(FASTEST_INTERVAL_MILLIS_HIGH)

        return startUpdates(locationRequest)
    }

    /**
     * Uses balanced power every 15 minutes and accepts fixes no more often than once a minute.
     */
    override fun startBalancedUpdates(): Boolean {
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(INTERVAL_MILLIS_LOW)
            .setFastestInterval(FASTEST_INTERVAL_MILLIS_LOW)

        return startUpdates(locationRequest)
    }

    /**
     * Checks access first; without it, listeners get onError with a SecurityException and any
     * existing registration is removed. Otherwise it registers the PendingIntent and waits, and a
     * failed registration also calls stopUpdates so no earlier request stays active.
     */
    @SuppressLint("MissingPermission")
    private fun startUpdates(locationRequest: LocationRequest): Boolean {
        // Foreground state is one input to the access check.
        val isAppOpen = appStateTrackerDelegate.isAppOpen()
        if (!LocationUtils.hasLocationAccess(context, isAppOpen)) {
            Timber.e("Cannot start location updates. No access to location.")
            val e = SecurityException("Cannot start location updates. No access to location.")
            listeners.executor.execute {
                for (listener in listeners.getIterable()) {
                    listener.onError(e)
                }
            }
            // The method returns false even when this stop succeeds, and listeners may then
            // receive onUpdatesStopped after onError.
            stopUpdates()
            return false
        }

        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                /* requestCode = */ 0,
                Intent(context, LocationUpdateReceiver::class.java),
                targetSdkHelper.adjustPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
            )

        // Requesting again with the same PendingIntent replaces the earlier request, so the
        // high-accuracy and balanced modes can switch without stopping first.
        val task = fusedLocationClient.requestLocationUpdates(locationRequest, pendingIntent)

        try {
            Tasks.await(task)
        } catch (e: ExecutionException) {
            Timber.e("Exception: ${e.localizedMessage}")
            locationUpdateLogger.logException(e.localizedMessage.orEmpty())
        } catch (e: InterruptedException) {
            Timber.e("Exception: ${e.localizedMessage}")
            locationUpdateLogger.logException(e.localizedMessage.orEmpty())
        }
        return if (task.isSuccessful) {
            Timber.i("Start updates success")
            locationUpdateLogger.logStartUpdates(locationRequest)
            listeners.executor.execute {
                for (listener in listeners.getIterable()) {
                    listener.onUpdatesStarted()
                }
            }
            true
        } else {
            Timber.w("Start updates failure")
            locationUpdateLogger.logStartUpdatesFailure(locationRequest)
            stopUpdates()
            false
        }
    }

    /**
     * Values in milliseconds: 1 minute and 15 seconds for high accuracy, 15 minutes and 1 minute
     * for balanced.
     */
    private companion object {
        const val INTERVAL_MILLIS_HIGH = 60_000L
        const val FASTEST_INTERVAL_MILLIS_HIGH = 15_000L
        const val INTERVAL_MILLIS_LOW = 900_000L
        const val FASTEST_INTERVAL_MILLIS_LOW = 60_000L
    }
}
