/*
 * Builds a diagnostic incident report from app, Bluetooth-restart, discovered-device and
 * owned-tile data, then uploads it with a gzipped log through the S3 diagnostic endpoints. Both
 * public entry points lead into sendDiagnosticImpl, which gathers the data and hands the report to
 * uploadDiagnosticReport. That method asks loggingDelegate for the gzipped log, uploads the log
 * through sendDiagnosticLog, and only then posts the report JSON. Results reach the caller's
 * GenericCallListener from the network callbacks, and the shared dateFormat is locked around each
 * of its uses.
 */
package com.garnoto.tile.feedback

import com.google.gson.Gson
import com.garnoto.tile.async.Async
import com.garnoto.tile.endpoints.PutS3DiagnosticEndpoint
import com.garnoto.tile.endpoints.PutS3DiagnosticLogEndpoint
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.network.toRetrofit2
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate
import com.garnoto.tile.responsibilities.LoggingDelegate
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.restartblestack.RestartBleManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.trackers.TileBluetoothStateTracker
import com.garnoto.tile.utils.LocalizationUtils
import com.garnoto.tile.utils.TileUtils
import com.garnoto.tile.utils.createSimpleCallback
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.GeneralUtils
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.Executor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The unchecked-cast suppression covers the casts of converted simple callbacks to
 * retrofit2.Callback<Void> in both upload methods.
 */
@Suppress("UNCHECKED_CAST")
class FeedbackManager(
    val tileAppDelegate: TileAppDelegate,
    val loggingDelegate: LoggingDelegate,
    val notificationsDelegate: NotificationsDelegate,
    val networkDelegate: NetworkDelegate,
    val authenticationDelegate: AuthenticationDelegate,
    val nodeCache: NodeCache,
    val tileLocationRepository: TileLocationRepository,
    val loggedExceptionDelegate: LoggedExceptionDelegate,
    val tileDeviceDb: TileDeviceDb,
    val workExecutor: Executor,
    val tileClock: TileClock,
    val tileBluetoothStateTracker: TileBluetoothStateTracker
) : FeedbackDelegate {

    /**
     * SimpleDateFormat is not thread-safe, so both uses below wrap it in synchronized(dateFormat).
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")

    /**
     * Collects on the caller's thread, always asks for logs, and discards the outcome through a
     * stub listener.
     */
    override fun sendDiagnostic(description: String) {
        sendDiagnosticImpl(description, true, GenericCallListener.Stub())
    }

    /**
     * The current time in milliseconds, as text, is the notification id; the notification appears
     * at once, and the collection and upload run on workExecutor so DiagnosticNotificationListener
     * can later update or cancel that same id.
     */
    override fun sendDiagnosticWithNotification(description: String, sendLogs: Boolean) {
        val id = tileClock.currentTimeMillis().toString()
        notificationsDelegate.showSongNotification(id)
        this.workExecutor.execute {
            val listener = DiagnosticNotificationListener(this, id)
            sendDiagnosticImpl(description, sendLogs, listener)
        }
    }

    /**
     * Reads tileDeviceDb, nodeCache and tileLocationRepository on whichever thread calls it, then
     * passes the finished report on.
     */
    fun sendDiagnosticImpl(
        description: String,
        sendLogs: Boolean,
        listener: GenericCallListener
    ) {
        val now = tileClock.currentTimeMillis()
        val clientUuid = authenticationDelegate.clientUuid
        val userUuid = authenticationDelegate.userUuid
        val timestamp = synchronized(dateFormat) { dateFormat.format(now) }
        val report = PutS3DiagnosticEndpoint.IncidentReport()
        report.bundleIdentifier = tileAppDelegate.context.packageName
        // Placeholder; uploadDiagnosticReport assigns the real description before the report is
        // serialized.
        report.description = ""
        report.timestamp = timestamp
        report.client_uuid = clientUuid
        report.user_uuid = userUuid
        // Example: clientId "app" with versionCode 42 gives "app(42)".
        report.version = tileAppDelegate.clientId + "(" + tileAppDelegate.versionCode + ")"
        tileAppDelegate.clearAppCache()
        report.os_name = "Android"
        report.os_release = tileAppDelegate.flavor
        report.model = tileAppDelegate.deviceId
        report.manufacturer = tileAppDelegate.advertisingId
        report.locale = LocalizationUtils.getCurrentLanguageTag()
        // Offset from UTC in milliseconds at the instant now, including any daylight-saving shift.
        report.tzoffset = TimeZone.getDefault().getOffset(now)
        report.os_build_fingerprint = tileAppDelegate.userToken

        // Produces text such as "Num Restarts Total (3) reasonA (2) Time Of Last Restart (...)
        // reasonB (0) ", listing every reason in restartReasons even when its count is zero.
        val trackerRestarts = StringBuilder()
        val totalRestarts = tileBluetoothStateTracker.totalRestarts
        trackerRestarts.append("Num Restarts Total ($totalRestarts) ")
        for (restart in RestartBleManager.restartReasons) {
            var numRestarts = 0
            if (tileBluetoothStateTracker.restartTimestamps.containsKey(restart)) {
                numRestarts = tileBluetoothStateTracker.restartTimestamps[restart]?.size ?: 0
            }

            trackerRestarts.append("$restart ($numRestarts) ")
            if (numRestarts > 0) {
                // Only reasons with at least one recorded restart get a time, taken from the final
                // entry of that reason's list.
                var lastTimestamp = -1L
                if (tileBluetoothStateTracker.restartTimestamps.containsKey(restart) && tileBluetoothStateTracker.restartTimestamps[restart]?.isNotEmpty() == true) {
                    val timestamps = tileBluetoothStateTracker.restartTimestamps[restart]
                    lastTimestamp = timestamps!![timestamps.size - 1]
                }
                trackerRestarts.append("Time Of Last Restart (" + GeneralUtils.formatTimestamp(lastTimestamp) + ") ")
            }
        }
        report.bluetooth_restarts = trackerRestarts.toString()

        // Starts empty and grows by one per +=, which copies into a new array each time; with no
        // stored devices the report carries an empty array.
        var discoveredIncidentReports = arrayOfNulls<PutS3DiagnosticEndpoint.DiscoveredTileIncidentReport>(0)
        val discoveredTiles = tileDeviceDb.getAll()
        for (tile in discoveredTiles) {
            val discoveredReport =
                PutS3DiagnosticEndpoint.DiscoveredTileIncidentReport()
            discoveredReport.last_modified_timestamp = tile.lastSeenTimestamp.toString()
            discoveredReport.tile_uuid = tile.tileId
            discoveredReport.uuid = TileUtils.toUuid(tile.macAddress)
            discoveredIncidentReports += discoveredReport
        }
        report.discovered_tiles = discoveredIncidentReports

        var ownedIncidentReports = arrayOfNulls<PutS3DiagnosticEndpoint.OwnedTileIncidentReport>(0)
        // Only tiles that nodeCache returns as visible are included, each paired with its stored
        // location if there is one.
        val ownedTiles = nodeCache.getVisibleTiles()
        for (ownedTile in ownedTiles) {
            val tileId = ownedTile.id
            val tileLocation = tileLocationRepository.getTileLocation(tileId)
            val item =
                PutS3DiagnosticEndpoint.OwnedTileIncidentReport()
            val location =
                PutS3DiagnosticEndpoint.OwnedTileLocationIncidentReport()
            // Altitude, course, speed and vertical accuracy are always 0.0; the other numeric
            // location fields fall back to 0.0 when no location is stored.
            location.altitude = 0.0
            location.course = 0.0
            location.h_accuracy = tileLocation?.accuracy?.toDouble() ?: 0.0
            location.latitude = tileLocation?.latitude ?: 0.0
            location.longitude = tileLocation?.longitude ?: 0.0
            location.speed = 0.0
            // Without a stored location this yields the text "null", because Kotlin's toString on
            // a null receiver returns that string.
            location.timestamp = tileLocation?.endTimestamp.toString()
            location.v_accuracy = 0.0
            item.activation_timestamp = ownedTile.activationTimestamp.toString()
            item.firmware_version = ownedTile.firmwareVersion
            item.last_modified_timestamp = ownedTile.lastModifiedTimestamp.toString()
            item.location = location
            item.name = ownedTile.name
            item.owner = ownedTile.ownerUserId
            // Taken from the signed-in user, so every owned-tile item carries the same value.
            item.registration_timestamp = authenticationDelegate.userRegistrationTimestamp.toString()
            item.status = ownedTile.status.name
            item.tile_uuid = ownedTile.id
            item.visible = ownedTile.visible
            item.is_dead = ownedTile.isDead
            item.is_lost = ownedTile.isLost
            ownedIncidentReports += item
        }
        report.owned_tiles = ownedIncidentReports

        // Both uploads are enqueued, so their results reach listener later through network
        // callbacks.
        uploadDiagnosticReport(report, description, sendLogs, listener)
    }

    /**
     * Runs a chain of log ready, log upload, report upload, where each step starts only after the
     * previous one succeeds and any break ends with listener.onComplete.
     */
    private fun uploadDiagnosticReport(
        report: PutS3DiagnosticEndpoint.IncidentReport,
        description: String,
        sendLogs: Boolean,
        listener: GenericCallListener
    ) {
        val now = tileClock.currentTimeMillis()
        val userUuid = authenticationDelegate.userUuid
        // A fresh timestamp is taken here, so it can differ from report.timestamp; folderPath
        // becomes android/incidents/<userUuid>/<date> and the report key incident_<date>.json
        // inside it.
        val date = synchronized(dateFormat) { dateFormat.format(now) }
        val folderPath = "android/incidents/%s/%s".format(userUuid, date)
        val incidentId = "incident_%s.json".format(date)
        val logPath = "AndroidTileLog_%s.log.gz".format(date)
        val diagnosticEndpoint = networkDelegate.getStreamService(PutS3DiagnosticEndpoint::class.java)
        // Headers are signed for the full key folderPath/incidentId now and reused when the report
        // is finally sent.
        val incidentHeaders = networkDelegate.createS3HeaderFields(now, folderPath + "/" + incidentId)
        report.description = description

        val gzippedLogFileListener = object : LoggingDelegate.GzippedLogFileListener {

            override fun onLogFileReady(gzippedFile: File?) {
                // A missing file is treated like a gzip failure: the exception is logged and the
                // caller gets onComplete.
                if (gzippedFile == null) {
                    onLogFileError()
                    return
                }
                // The incident report is uploaded only after the log file upload has succeeded.
                sendDiagnosticLog(gzippedFile, date, logPath, folderPath, object : GenericCallListener {
                    override fun onSuccess() {
                        // Serialized only here, so the description assigned above is included;
                        // toByteArray encodes as UTF-8.
                        val content = Gson().toJson(report)
                        val bytes = content.toByteArray()
                        // A failed report upload is logged and reported as onComplete, so
                        // DiagnosticNotificationListener cancels the notification instead of
                        // showing the alert.
                        diagnosticEndpoint.sendDiagnosticReport(
                            userUuid,
                            date,
                            incidentId,
                            incidentHeaders.host,
                            incidentHeaders.date,
                            incidentHeaders.authorization,
                            bytes.toRequestBody("binary/octet-stream".toMediaType(), 0, bytes.size)
                        )
                            .enqueue(
                                createSimpleCallback<Void?>(
                                    { _, _ -> listener.onSuccess() },
                                    { error: String -> Timber.e("diagnostic error=$error"); listener.onComplete() }
                                ).toRetrofit2() as retrofit2.Callback<Void>
                            )
                    }

                    // sendDiagnosticLog reports a failed log upload as onComplete, which ends the
                    // chain here without sending the report.
                    override fun onComplete() {
                        listener.onComplete()
                    }

                    override fun onError() {
                        listener.onError()
                    }

                })
            }

            override fun onLogFileError() {
                loggedExceptionDelegate.logException(Throwable("could not gzip log file"))
                listener.onComplete()
            }

        }

        // The result arrives at gzippedLogFileListener; sendLogs is passed straight through.
        loggingDelegate.sendLogFiles(sendLogs, gzippedLogFileListener, false)
    }

    /**
     * Signs headers for prefixPath/logFilename, while the request itself passes userUuid, date and
     * logFilename separately; success arrives as onSuccess and failure as onComplete.
     */
    private fun sendDiagnosticLog(
        gzippedFile: File,
        date: String,
        logFilename: String,
        prefixPath: String,
        listener: GenericCallListener
    ) {
        val userUuid = authenticationDelegate.userUuid
        val now = tileClock.currentTimeMillis()
        // Example: prefix android/incidents/<user>/<date> and AndroidTileLog_<date>.log.gz join
        // into the key that the headers are signed for.
        val logPath = "%s/%s".format(prefixPath, logFilename)
        val headers = networkDelegate.createS3HeaderFields(now, logPath)
        val logEndpoint = networkDelegate.getStreamService(PutS3DiagnosticLogEndpoint::class.java)

        // The gzipped log file is deleted in the background once the upload has finished.
        logEndpoint.sendDiagnosticReportLog(
                userUuid,
                date,
                logFilename,
                headers.host,
                headers.date,
                headers.authorization,
                RequestBody.create("binary/octet-stream".toMediaType(), gzippedFile)
        ).enqueue(
                createSimpleCallback<Void?>(
                        { _, _ ->
                            listener.onSuccess()
                            // The listener runs first, so the report upload it enqueues does not
                            // wait for the delete.
                            val async = Async { gzippedFile.delete() }
                            async.execute(async.executor)
                        },
                        { _: String ->
                            listener.onComplete()
                            val async = Async { gzippedFile.delete() }
                            async.execute(async.executor)
                        }
                ).toRetrofit2() as retrofit2.Callback<Void>
        )
    }
}
