/*
 * Reads the operation and geofence data that createJob or removeJob put into the job extras, then
 * asks TileGeofenceClient to add or remove that geofence. When the client reports success, the job
 * logs a left-behind event with the geofence id and returns success. When the client returns
 * false, the job returns a retrying failure. The builders set only the tag, the handler name and
 * the extras, so every job keeps JobBuilder's defaults: one-off, UNTIL_NEXT_BOOT lifetime and no
 * network requirement.
 */
package com.garnoto.tile.leftbehind.common

import android.os.Bundle
import com.garnoto.tile.TileApplication
import com.garnoto.tile.jobmanager.JobBuilder
import com.garnoto.tile.jobmanager.TileJob
import com.garnoto.tile.jobmanager.TileJobParams
import com.garnoto.tile.jobmanager.TileJobResult
import com.garnoto.tile.leftbehind.common.triggers.GeoTriggerDwellRepository
import com.garnoto.tile.location.geofence.TileGeofence
import com.garnoto.tile.location.geofence.TileGeofenceClient
import com.pelsaza.utils.TileBundle
import timber.log.Timber
import javax.inject.Inject

/**
 * Run by TileJobWorker under the tag "LeftBehindGeofenceJob": adds or removes the geofence of one
 * smart alert location. Its parameters travel as job extras (see createJob and removeJob).
 */
class LeftBehindGeofenceJob : TileJob {

    /**
     * The worker builds this job with no arguments, so its dependencies come from the app
     * component here. The lateinit fields below have no initializers, so nothing declared after
     * this block overwrites what the injection set.
     */
    init {
        TileApplication.appComponent().injectLeftBehindGeofenceJob(this)
    }

    @Inject
    lateinit var tileGeofenceClient: TileGeofenceClient

    @Inject
    lateinit var leftBehindLogger: LeftBehindLogger

    @Inject
    lateinit var geoTriggerDwellRepository: GeoTriggerDwellRepository

    /**
     * Missing extras or an unknown type fail without retry; a refused geofence call is retried.
     */
    override fun run(params: TileJobParams): TileJobResult {
        val extras = params.extras
        // A missing EXTRA_TYPE reads as null and falls to the else branch, failing without retry
        // just like an unknown type.
        return when (extras.getString(EXTRA_TYPE)) {
            TYPE_CREATE -> createGeofence(extras)
            TYPE_REMOVE -> removeGeofence(extras)
            else -> TileJobResult.RESULT_FAIL_NORETRY
        }
    }

    private fun createGeofence(extras: Bundle): TileJobResult {
        val geofenceId = extras.getString(EXTRA_ID) ?: return TileJobResult.RESULT_FAIL_NORETRY
        // Bundle.getDouble returns 0.0 for an absent key or one holding another type, so only the
        // id is checked. The radius travels as EXTRA_ACCURACY and becomes a Float, so 150.0 gives
        // 150.0f.
        val geofence = TileGeofence(
            geofenceId,
            extras.getDouble(EXTRA_LATITUDE),
            extras.getDouble(EXTRA_LONGITUDE),
            extras.getDouble(EXTRA_ACCURACY).toFloat(),
            "exit",
            "enter",
            "dwell"
        )
        if (tileGeofenceClient.addGeofence(geofence)) {
            logGeofenceEvent("LEFT_HOME_WITHOUT_X_GEOFENCE_CREATED", geofenceId)
            Timber.d("Geofence creation succeeded: $geofence")
            return TileJobResult.RESULT_SUCCESS
        }
        Timber.d("Geofence creation failed: $geofence")
        return TileJobResult.RESULT_FAIL_RETRY
    }

    private fun removeGeofence(extras: Bundle): TileJobResult {
        val geofenceId = extras.getString(EXTRA_ID) ?: return TileJobResult.RESULT_FAIL_NORETRY
        if (tileGeofenceClient.removeGeofence(geofenceId)) {
            logGeofenceEvent("LEFT_HOME_WITHOUT_X_GEOFENCE_REMOVED", geofenceId)
            // The dwell state of the geofence goes only once the geofence itself is gone.
            geoTriggerDwellRepository.removeDwelledGeofence(geofenceId)
            Timber.d("Geofence removal succeeded: $geofenceId")
            return TileJobResult.RESULT_SUCCESS
        }
        Timber.d("Geofence removal failed: $geofenceId")
        return TileJobResult.RESULT_FAIL_RETRY
    }

    private fun logGeofenceEvent(eventKey: String, geofenceId: String) {
        leftBehindLogger.logEvent(
            eventKey,
            "TileApp",
            "C",
            TileBundle().apply { put("geofence_id", geofenceId) }
        )
    }

    companion object {
        /**
         * Both builders use this as the work tag and as the handler tag, so every create and
         * remove job of this class is scheduled under this one tag.
         */
        const val TAG = "LeftBehindGeofenceJob"
        /**
         * run reads each key with the Bundle type its builder writes: strings for the type and id,
         * doubles for the coordinates and radius.
         */
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_ID = "EXTRA_ID"
        private const val EXTRA_LATITUDE = "EXTRA_LATITUDE"
        private const val EXTRA_LONGITUDE = "EXTRA_LONGITUDE"
        private const val EXTRA_ACCURACY = "EXTRA_ACCURACY"
        private const val TYPE_CREATE = "CREATE"
        private const val TYPE_REMOVE = "REMOVE"

        /**
         * A job that adds a geofence with the given id, centre and radius (meters).
         */
        @JvmStatic
        fun createJob(geofenceId: String, latitude: Double, longitude: Double, radius: Double): JobBuilder =
            JobBuilder()
                .setTag(TAG)
                .setJobName(TAG)
                .putString(EXTRA_TYPE, TYPE_CREATE)
                .putString(EXTRA_ID, geofenceId)
                .put(EXTRA_LATITUDE, latitude)
                .put(EXTRA_LONGITUDE, longitude)
                .put(EXTRA_ACCURACY, radius)

        /**
         * A job that removes the geofence with the given id.
         */
        @JvmStatic
        fun removeJob(geofenceId: String): JobBuilder =
            JobBuilder()
                .setTag(TAG)
                .setJobName(TAG)
                .putString(EXTRA_TYPE, TYPE_REMOVE)
                .putString(EXTRA_ID, geofenceId)
    }
}
