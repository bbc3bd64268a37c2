package com.garnoto.tile.location.dwell

import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.pelsaza.android.analytics.Channel
import com.pelsaza.utils.TileBundle

/**
 * Logs the dwell and separation alert geofence events on the dwell channel, while remote logging
 * has that channel on.
 */
class DwellLogger(
    private val remoteLogging: RemoteLogging,
    private val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
    private val remoteLoggingFeatureManager: RemoteLoggingFeatureManager
) {

    /**
     * A separation alert geofence is about to be created for [geofence] (its tag).
     */
    fun logSmartAlertGeofenceCreateEvent(geofence: String) {
        val bundle = TileBundle()
        bundle.put("geofence", geofence)
        log("smart_alert_geofence_create", bundle)
    }

    /**
     * The separation alert geofence [geofenceId] was created around the dwell position.
     */
    fun logSmartAlertGeofenceCreatedEvent(geofenceId: String, radius: Float, dwelltime: Long, timestamp: Long) {
        val bundle = TileBundle()
        bundle.put("geofence_id", geofenceId)
        bundle.put("radius", radius)
        bundle.put("dwell_time", dwelltime)
        bundle.put("arrival_timestamp", timestamp)
        log("smart_alert_geofence_created", bundle)
    }

    /**
     * The user left the separation alert geofence [geofenceId].
     */
    fun logSmartAlertGeofenceExitEvent(geofenceId: String) {
        val bundle = TileBundle()
        bundle.put("geofence_id", geofenceId)
        log("smart_alert_geofence_exit", bundle)
    }

    private fun log(name: String, bundle: TileBundle) {
        if (remoteLoggingFeatureManager.isChannelEnabled(Channel.DWELL)) {
            remoteLogging.logEvent(Channel.DWELL, name, bundle)
        }
    }
}
