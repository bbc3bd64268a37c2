/*
 * Turns the boolean into a signed metadata PUT for the signed-in client and waits for it. The
 * client id comes from AuthenticationDelegate, and NetworkDelegate signs the current time and the
 * version-prefixed path. The waiting hands the caller a plain success flag.
 */
package com.garnoto.tile.batterymodel

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.time.DateProvider
import timber.log.Timber

/**
 * Sends the reporting state as client metadata, signed like the other client calls.
 */
class IsReportingLocationUpdatesApiImpl(
    private val networkDelegate: NetworkDelegate,
    private val authenticationDelegate: AuthenticationDelegate,
    private val dateProvider: DateProvider
) : IsReportingLocationUpdatesApi {

    override fun putIsReportingLocationUpdates(isReportingLocationUpdates: Boolean): Boolean {
        // Without a client id there is nothing to address or sign, so this reports failure without
        // any network traffic.
        val clientUuid = authenticationDelegate.clientUuid ?: return false
        // With client id c, the path that gets signed is "<app version>/clients/c/metadata".
        val url = String.format("%s/clients/%s/metadata", networkDelegate.getAppVersion(), clientUuid)
        val headerFields = networkDelegate.createHeaderFields(dateProvider.currentTimeMillis(), url, clientUuid)
        // On a Completable, blockingGet blocks this thread until the call ends and returns the
        // error it ended with, or null on completion, rather than throwing.
        val error = networkDelegate
            .getS3Service(IsReportingLocationUpdatesEndpoint::class.java)
            .putIsReportingLocationUpdates(
                clientUuid,
                headerFields.clientUuid,
                headerFields.timestamp,
                headerFields.signature,
                mapOf("is_reporting_location_updates" to isReportingLocationUpdates)
            )
            .blockingGet()
        // A failure is only logged; the caller gets false, so the manager does not store the state
        // as sent.
        if (error != null) {
            Timber.w("putIsReportingLocationUpdates failed: $error")
        }
        return error == null
    }
}
