/*
 * Registers and removes geofences through the Play services GeofencingClient and blocks the
 * calling thread until each task ends. An add converts each TileGeofence into a Geofence: trigger
 * words become a transition bitmask, the optional timings are copied, and a missing expiration
 * means it never expires. All transitions are delivered through one shared PendingIntent aimed at
 * GeofenceReceiver. Results reach GeofenceListeners through the notifier. A missing permission or
 * a failed task produces NotifyGeofencesException, and a successful add produces
 * NotifyGeofencesCreated. Tasks.await refuses to run on the main thread, so callers must use a
 * worker, as AbstractGeofenceManager does with its executor.
 */
package com.garnoto.tile.location.geofence

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.tasks.Tasks
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.common.LocationUtils
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import timber.log.Timber

class TileGeofenceClientImpl @Inject constructor(
    private val context: Context,
    private val geofencingClient: GeofencingClient,
    private val notifier: GeofenceNotifier,
    private val geofenceLogger: GeofenceLogger,
    private val targetSdkHelper: AppTargetSdkHelper
) : TileGeofenceClient {
    /**
     * The PendingIntent is created on first use. Request code 0 with FLAG_UPDATE_CURRENT makes
     * every add reuse the same broadcast, and the final flags come from targetSdkHelper.
     */
    private val pendingIntent: PendingIntent by lazy {
        val intent = Intent(context, GeofenceReceiver::class.java)
        PendingIntent.getBroadcast(
            context, 0, intent,
            targetSdkHelper.pendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    override fun addGeofence(tileGeofence: TileGeofence): Boolean {
        return addGeofences(listOf(tileGeofence))
    }

    private fun addGeofences(geofences: List<TileGeofence>): Boolean {
        // The permission check runs before any platform call. If it fails, listeners receive a
        // SecurityException and the method returns false instead of throwing.
        if (!LocationUtils.hasLocationPermission(context, true)) {
            Timber.e("Geofences cannot be created: no location access")
            val e = SecurityException("addGeofences requires ACCESS_FINE_LOCATION")
            notifier.notifyEachBackground(NotifyGeofencesException(e))
            return false
        }
        // The trigger words are ORed into a bitmask. For {"exit"} the mask is only
        // GEOFENCE_TRANSITION_EXIT, and {"enter", "dwell"} sets both of those bits. Unknown words
        // add nothing, so a set with none of the three gives 0.
        val geofencesApi = geofences.map { tileGeofence ->
            var transitionTypes = 0
            if (tileGeofence.triggers.contains("enter")) {
                transitionTypes = transitionTypes or Geofence.GEOFENCE_TRANSITION_ENTER
            }
            if (tileGeofence.triggers.contains("exit")) {
                transitionTypes = transitionTypes or Geofence.GEOFENCE_TRANSITION_EXIT
            }
            if (tileGeofence.triggers.contains("dwell")) {
                transitionTypes = transitionTypes or Geofence.GEOFENCE_TRANSITION_DWELL
            }
            Geofence.Builder()
                .setRequestId(tileGeofence.tag)
                .setCircularRegion(
                    tileGeofence.latitude, tileGeofence.longitude,
                    tileGeofence.radius
                )
                .setTransitionTypes(transitionTypes)
                .let { builder ->
                    tileGeofence.responsivenessMillis?.let { builder.setNotificationResponsiveness(it) }
                    // A null timing value leaves the builder's default in place.
                    tileGeofence.loiteringDelay?.let { builder.setLoiteringDelay(it) }
                    val geofenceExpire = tileGeofence.expirationMillis
                    // A positive expiration is used as given. When none is set, the geofence never
                    // expires.
                    if (geofenceExpire != null) {
                        if (builder.setExpirationDuration(geofenceExpire) == null) {
                            builder.setExpirationDuration(
                                Geofence.NEVER_EXPIRE
                            )
                        }
                    } else {
                        builder.setExpirationDuration(
                            Geofence.NEVER_EXPIRE
                        )
                    }
                    builder.build()
                }
        }
        val request = GeofencingRequest.Builder()
            .addGeofences(geofencesApi)
            .build()
        // A geofence with the same request id as one already registered replaces it.
        val geofencingTask = geofencingClient.addGeofences(request, pendingIntent)
        // Tasks.await throws ExecutionException when the task fails and InterruptedException when
        // the thread is interrupted. Both cases are reported, and execution continues to the
        // success check.
        try {
            Tasks.await(geofencingTask)
        } catch (e: ExecutionException) {
            reportFailure(e)
        } catch (e: InterruptedException) {
            reportFailure(e)
        }
        // After either exception, isSuccessful is false, so the method returns false and listeners
        // get only the exception, not NotifyGeofencesCreated.
        if (!geofencingTask.isSuccessful) {
            Timber.e("Add geofences failure. geofences=$geofences")
        } else {
            Timber.i("Add geofences success. geofences=$geofences")
            notifier.notifyEachBackground(NotifyGeofencesCreated(geofences))
        }
        return geofencingTask.isSuccessful
    }

    override fun removeGeofence(tag: String): Boolean {
        return removeGeofences(listOf(tag))
    }

    /**
     * Removal works by request id, which is the TileGeofence tag. It follows the same permission
     * rule and the same wait as adding.
     */
    private fun removeGeofences(geofences: List<String>): Boolean {
        if (!LocationUtils.hasLocationPermission(context, true)) {
            Timber.e("Geofences cannot be removed: no location access")
            val e = SecurityException("removeGeofences requires ACCESS_FINE_LOCATION")
            notifier.notifyEachBackground(NotifyGeofencesException(e))
            return false
        }
        val geofencingTask = geofencingClient.removeGeofences(geofences)
        try {
            Tasks.await(geofencingTask)
        } catch (e: ExecutionException) {
            reportFailure(e)
        } catch (e: InterruptedException) {
            reportFailure(e)
        }
        if (!geofencingTask.isSuccessful) {
            Timber.e("Remove geofences failure. tags=$geofences")
        } else {
            Timber.i("Remove geofences success. tags=$geofences")
        }
        return geofencingTask.isSuccessful
    }

    /**
     * The same message goes to Timber, Crashlytics and geofenceLogger, and the original exception
     * goes to listeners.
     */
    private fun reportFailure(e: Exception) {
        Timber.e("Geofence failure = " + e.localizedMessage)
        CrashlyticsLogger.log("Geofence failure = " + e.localizedMessage)
        geofenceLogger.logException("Geofence failure = " + e.localizedMessage)
        notifier.notifyEachBackground(NotifyGeofencesException(e))
    }

}
