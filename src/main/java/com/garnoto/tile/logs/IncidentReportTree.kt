/*
 * Sends Timber log entries to the application's incident report logger rather than logcat. Every
 * priority passes except VERBOSE, which needs the debug flag or an authenticated user.
 */
package com.garnoto.tile.logs

import android.util.Log
import com.garnoto.tile.TileApplication
import com.garnoto.tile.constants.TileConstants

class IncidentReportTree : LogcatTree() {

    override fun isLoggable(priority: Int): Boolean {
        if (priority == Log.VERBOSE) {
            val featureFlags = TileApplication.instance.debugOptionsFeatureManager
            return (featureFlags.getBoolean("should_log_verbose_logs")
                    || featureFlags.isAuthenticatedUser
                    // Endpoint type check: the second endpoint type is compared against the first one
                    || TileConstants.EndpointType.values()[1] == TileConstants.EndpointType.values()[0])
        }

        // All other priorities are always logged
        return true
    }

    /**
     * The priority and throwable are dropped. Only the tag (empty when null) and the message,
     * prefixed with the thread name, reach the incident logger.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val component = tag ?: ""

        val incidentReportLogger = TileApplication.instance.incidentReportLogger
        incidentReportLogger.log(component, withThreadName(message))

    }
}
