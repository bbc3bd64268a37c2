/*
 * Sends pending location updates from BatchUpdateDb to the server in batches of at most 1024 tile
 * records and reports the outcome as SUCCESS, RETRY or FAIL. getResult first requires the clock
 * setter to confirm sync. It then loops: each pass reads the pending updates, turns each location
 * and its tile data into request models, posts one signed BatchLocationUpdate, and deletes the
 * sent tile ids once a body is parsed. A non-successful HTTP response prunes tile data and gives
 * RETRY, and a missing body prunes and gives FAIL. Another pass runs only when the previous one
 * used the whole 1024-tile budget.
 */
package com.garnoto.tile.locationupdate.api

import com.garnoto.tile.locationupdate.api.BatchUpdateReporter.Result.FAIL
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter.Result.INCOMPLETE
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter.Result.RETRY
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter.Result.SUCCESS
import com.garnoto.tile.network.toErrorResponse
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.db.BatchUpdateDb
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.time.TileClock
import com.pelsaza.android.time.TileClockSetter
import com.pelsaza.utils.kotlin.finiteOrDefault
import com.pelsaza.utils.kotlin.finiteOrNull
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.util.Locale

/**
 * Has two placeholders, filled in order with the app-version base and the client uuid, e.g.
 * "B/clients/U/batch_location_updates".
 */
private const val BATCH_UPDATE_PATH = "%s/clients/%s/batch_location_updates"

class BatchUpdateReporterImpl(
    private val batchUpdateDb: BatchUpdateDb,
    private val batchUpdateApi: BatchUpdateApi,
    private val tileClock: TileClock,
    private val tileClockSetter: TileClockSetter
) : BatchUpdateReporter {

    /**
     * Can throw if the client uuid is null or if building the request throws
     * IllegalArgumentException, which is rethrown after logging the payload.
     */
    override fun getResult(): BatchUpdateReporter.Result {
        Timber.d("batch report: start")
        // Checked before any DB read, so an unsynced clock returns RETRY and leaves every pending
        // update in place.
        if (!tileClockSetter.ensureClockSynced()) {
            Timber.e("Not sending batch updates because client clock accuracy is not verified")
            CrashlyticsLogger.logNonFatal(
                Exception("Not sending batch updates because client clock accuracy is not verified")
            )
            return RETRY
        }

        var result = INCOMPLETE
        // RETRY and FAIL end the loop because they are not INCOMPLETE, so any `continue` below
        // exits with that result.
        while (result == INCOMPLETE) {
            val updateMap = LinkedHashMap<String, ArrayList<String>>()
            // The set collects every tile id sent in this pass and is the exact set handed to
            // deleteTileData after a parsed response.
            val successIds = LinkedHashSet<String>()
            val pendingUpdates = batchUpdateDb.getPendingUpdates()
            // Reset on each pass, so an empty pending list on a later pass ends the loop with
            // SUCCESS.
            result = SUCCESS
            if (pendingUpdates.isEmpty()) {
                Timber.d("batch report end: SUCCESS - no updates")
            } else {
                Timber.d("pendingUpdate count=${pendingUpdates.size}")
                // A budget shared across all locations in one pass; e.g. updates with 600 and 500
                // tiles send 600, then a slice of 424, reaching 0 and stopping.
                var tilesRemaining = 1024
                val batchLocationUpdates = ArrayList<Update>()
                // Max 1024 Tiles per batch update
                for (pendingUpdate in pendingUpdates) {
                    val location = pendingUpdate.location
                    if (location == null) {
                        // Updates without a location are skipped and their tile data is neither
                        // sent nor deleted in this pass.
                        continue
                    }
                    // A negative accuracy is only logged; the location is still sent unchanged.
                    if (location.horizontalAccuracy < 0f) {
                        // Log negative accuracy error
                        val message = "Reporting a location with negative horizontalAccuracy: " +
                                "horizontalAccuracy=${location.horizontalAccuracy}"
                        Timber.e(message)
                        CrashlyticsLogger.logNonFatal(IllegalArgumentException(message))
                    }
                    val updateLocation = UpdateLocation(
                        location.timestamp,
                        location.latitude,
                        location.longitude,
                        location.horizontalAccuracy,
                        location.altitude.finiteOrNull(),
                        location.verticalAccuracy.finiteOrNull(),
                        location.speed.finiteOrNull(),
                        location.speedAccuracy.finiteOrNull(),
                        location.course.finiteOrNull(),
                        location.courseAccuracy.finiteOrNull()
                    )
                    // Gets every id in the slice, including entries whose event ends up null, so
                    // those ids are also deleted after a parsed response.
                    val updateTileIds = ArrayList<String>()
                    // Caps the slice at the remaining budget, so tilesRemaining cannot go below
                    // zero.
                    val tileDataCount = minOf(tilesRemaining, pendingUpdate.tileData.size)
                    val tileDataList = ArrayList<TileData>()
                    var clientDataCount = 0
                    var advertisedServiceDataCount = 0
                    var connectedAuthDataCount = 0
                    var decodedTileDataCount = 0
                    for (tileData in pendingUpdate.tileData.slice(0 until tileDataCount)) {
                        val clientDataObject = tileData.clientData
                        val advertisedServiceDataObject = tileData.advertisedServiceData
                        val connectedAuthDataObject = tileData.connectedAuthData
                        val decodedTileDataObject = tileData.decodedTileData
                        updateTileIds.add(tileData.id)
                        // Only the first non-null payload in the order client, advertised service,
                        // connected auth, decoded is sent for a tile; any others on the same
                        // record are dropped.
                        val tileDataEvent: TileData? = when {
                            clientDataObject != null -> {
                                clientDataCount++
                                val clientData = ClientData(clientDataObject.tileId)
                                TileData(tileData.id, tileData.discoveryTimestamp, clientData)
                            }
                            advertisedServiceDataObject != null -> {
                                advertisedServiceDataCount++
                                val advertisedServiceData = AdvertisedServiceData(
                                    advertisedServiceDataObject.macAddress
                                        .replace(":", "")
                                        .lowercase(Locale.getDefault()),
                                    advertisedServiceDataObject.lastSeenRssi.finiteOrDefault(0f),
                                    advertisedServiceDataObject.serviceData,
                                    advertisedServiceDataObject.txPowerLevel
                                )
                                TileData(tileData.id, tileData.discoveryTimestamp, advertisedServiceData)
                            }
                            connectedAuthDataObject != null -> {
                                connectedAuthDataCount++
                                val connectedAuthData = ConnectedAuthData(
                                    connectedAuthDataObject.tileId,
                                    connectedAuthDataObject.rssi.finiteOrDefault(0f),
                                    connectedAuthDataObject.randA,
                                    connectedAuthDataObject.randT,
                                    connectedAuthDataObject.sresT
                                )
                                TileData(tileData.id, tileData.discoveryTimestamp, connectedAuthData)
                            }
                            decodedTileDataObject != null -> {
                                decodedTileDataCount++
                                val decodedTileData = DecodedTileData(
                                    decodedTileDataObject.tileId,
                                    decodedTileDataObject.counter,
                                    decodedTileDataObject.lastSeenRssi.finiteOrDefault(0f)
                                )
                                TileData(tileData.id, tileData.discoveryTimestamp, decodedTileData)
                            }
                            else -> {
                                Timber.w("Error: Missing TileData Object")
                                // A record with no payload produces no event, but its id stays in
                                // updateTileIds.
                                null
                            }
                        }
                        if (tileDataEvent != null) {
                            tileDataList.add(tileDataEvent)
                        }
                    }
                    // A location whose slice yields no events is not added to the request and its
                    // ids are not marked for deletion.
                    if (tileDataList.isNotEmpty()) {
                        val now = tileClock.currentTimeMillis()
                        // Uses the injected clock; e.g. now=1,000,000 and timestamp=880,000 give
                        // 120,000 ms, logged below as latencyMinutes=2 by integer division.
                        val latencyMillis = now - location.timestamp
                        Timber.d(
                            buildString {
                                append("Batch Update Sent: ")
                                append("latencyMillis=$latencyMillis ")
                                append("\ncount=${tileDataList.size}")
                                append("\nclientDataCount=$clientDataCount")
                                append("\nadvertisedServiceDataCount=$advertisedServiceDataCount")
                                append("\nconnectedAuthDataCount=$connectedAuthDataCount")
                                append("\ndecodedTileDataCount=$decodedTileDataCount")
                                append("\nlatencyMinutes=${(latencyMillis / (1000 * 60))}")
                            }
                        )
                        // Subtracts only the events built, not tileDataCount, so skipped records
                        // do not use up budget.
                        tilesRemaining -= tileDataList.size

                        updateMap["update_${location.id}"] = updateTileIds
                        successIds.addAll(updateTileIds)
                        batchLocationUpdates.add(
                            Update(
                                location.id,
                                updateLocation,
                                tileDataList
                            )
                        )
                    }
                    // Stops reading further locations once the budget is used up; the leftovers
                    // are left for the next pass.
                    if (tilesRemaining == 0) {
                        break
                    }
                }
                val batchLocationUpdate = BatchLocationUpdate(batchLocationUpdates)
                // Throws NullPointerException when no client uuid is set, before any network call.
                val clientUuid = batchUpdateApi.authenticationDelegate.clientUuid!!
                val networkDelegate = batchUpdateApi.networkDelegate
                val endpoint = networkDelegate.getService(BatchLocationUpdateEndpoint::class.java)
                // The first placeholder is filled the way ApiBase.getHeaderFields fills it.
                val baseUrl = networkDelegate.getAppVersion()
                // This url is passed only to createHeaderFields to produce the signed header
                // fields; the endpoint call takes the uuid separately.
                val url = String.format(BATCH_UPDATE_PATH, baseUrl, clientUuid)
                val fields = networkDelegate.createHeaderFields(
                    batchUpdateApi.tileClock.currentTimeMillis(),
                    url,
                    clientUuid
                )
                // Declared nullable because the IOException branch takes its value from
                // toErrorResponse, so a network failure can reach either the non-successful branch
                // or the null-body FAIL branch.
                val response: Response<BatchLocationUpdateResult>? = try {
                    endpoint.postBatchLocationUpdates(
                        clientUuid,
                        fields.clientUuid,
                        fields.timestamp,
                        fields.signature,
                        batchLocationUpdate
                    ).execute()
                } catch (e: IOException) {
                    Timber.e("IOException: ${e.localizedMessage}")
                    toErrorResponse(e)
                } catch (e: IllegalArgumentException) {
                    // Logs the full payload for diagnosis and then rethrows, so getResult exits
                    // without pruning or deleting anything.
                    CrashlyticsLogger.log(batchLocationUpdate.toString())
                    throw e
                }

                // Non fatal error retry
                if (response != null && !response.isSuccessful) {
                    Timber.e("batch report end: RETRY")
                    result = RETRY
                    Timber.e("error code = ${response.raw().code}")
                    Timber.e("error msg = ${response.raw().message}")
                    Timber.e("error body = ${response.body()}")
                    Timber.e("error errorBody = ${response.errorBody()}")
                    Timber.e("error raw = ${response.raw()}")
                    // Prunes through errorCallback instead of deleting successIds, so the tile
                    // data sent in this pass is not removed by id here.
                    batchUpdateDb.pruneTileData(errorCallback)
                    continue
                }

                val updateResult: BatchLocationUpdateResult? = response?.body()
                if (updateResult == null) {
                    Timber.e("batch report end: FAIL")
                    batchUpdateDb.pruneTileData(errorCallback)
                    result = FAIL
                    continue
                } else {
                    // Each entry maps a failure key to a list of tile ids and is reported as one
                    // DCS event carrying the key and the list size.
                    for (entry in updateResult.result.entries) {
                        val key = entry.key
                        val tileIds = entry.value
                        Timber.w("Batch Update Failure: key=${key} count=${tileIds.size}")
                        val event = Dcs.createEvent("DID_FAIL_BATCHED_LOCATION_UPDATE", "AccessPointSystem", "C")
                        event.putString("failure_key", key)
                        event.putInt(tileIds.size, "count")
                        event.send()
                    }

                    // Deletes every sent id, including ids under failure keys reported above, and
                    // any DB error goes to errorCallback.
                    batchUpdateDb.deleteTileData(successIds, errorCallback)
                    Timber.d("cleaned up ${successIds.size} tileData objects")
                }

                // A full budget means more data may be pending, so INCOMPLETE makes the loop read
                // the DB again; the next pass depends on the deleted ids no longer being returned.
                if (tilesRemaining == 0) {
                    Timber.d("batch report end: INCOMPLETE")
                    result = INCOMPLETE
                } else {
                    Timber.d("batch report end: SUCCESS")
                }
            }
        }

        return result
    }

    /**
     * Shared by pruneTileData and deleteTileData; DB errors are logged to Timber and Crashlytics
     * as non-fatal and do not change the result.
     */
    val errorCallback = object : BatchUpdateDb.ErrorCallback {
        override fun onError(errorMsg: String) {
            val message = "DB Error: $errorMsg"
            Timber.e(message)
            CrashlyticsLogger.logNonFatal(Exception(message))
        }
    }
}
