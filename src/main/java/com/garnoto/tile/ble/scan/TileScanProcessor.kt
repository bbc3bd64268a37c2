/*
 * Collects BLE scan results from the notifier into 500 ms batches on the io2 scheduler and routes
 * each non-empty batch to listeners, caches and publishers. Every result first updates seen
 * listeners and the partner cache, and Jiobit results are published on their own. Private IDs are
 * then resolved per result and split three ways. Results with a non-blank hashed ID become
 * private-ID and trigger events. Results with no ID become legacy or activation events, and
 * results whose ID has a blank hash are reported as errors. Nothing runs until onAppInitialize
 * subscribes, and processedMacAddresses keeps its contents across every batch.
 */
package com.garnoto.tile.ble.scan

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.ble.privatetileid.PrivateIdFactory
import com.pelsaza.android.ble.scan.JiobitScanResult
import com.pelsaza.android.ble.scan.PrivateIdScanResult
import com.pelsaza.android.ble.scan.ScanEventPublisher
import com.pelsaza.android.ble.scan.TileTriggerScanResult
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.ble.utils.BluetoothConstants
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.common.toHexString
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Sets up the core workflow that allows us to process BLE beacons appropriately.
 */
class TileScanProcessor(
    private val partnerScannedDevicesCache: PartnerScannedDevicesCache,
    private val bleControlStatusManager: BleControlStatusManager,
    private val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
    private val tileSeenListener: TileSeenListeners,
    private val privateIdFactory: PrivateIdFactory,
    private val scanResultNotifier: ScanResultNotifier,
    private val tileSeenListeners: TileSeenListeners,
    private val tileSchedulers: TileSchedulers,
    private val scanEventPublisher: ScanEventPublisher,
    private val tileDeviceDb: TileDeviceDb,
) : AppLifecycleObject {

    /**
     * Addresses already passed to logDeviceScanned. HashSet.add returns false on a repeat, so each
     * address is logged at most once for the life of this object; the set is never cleared.
     */
    private val processedMacAddresses = HashSet<String>()

    /**
     * Sets up the rx-chain
     */
    override fun onAppInitialize() {
        Timber.d("Subscribing to TileScanResult observable with bufferInterval=$BUFFER_INTERVAL ms")
        // buffer gathers every result emitted in one 500 ms window into a single list, and the
        // filter drops windows in which nothing was scanned.
        scanResultNotifier.getTileScanResultObservable()
            .buffer(BUFFER_INTERVAL, TimeUnit.MILLISECONDS, tileSchedulers.io2())
            .filter { it.isNotEmpty() }
            .subscribe({ scanResults ->
                scanResults.forEach { scanResult ->
                    val macAddress = scanResult.address
                    val version = scanResult.privateIdVersion
                    // Listeners are told about every result before private-ID resolution, so they
                    // also see Jiobit and unresolved devices.
                    tileSeenListener.getIterable().forEach { it.onTileSeen(macAddress, scanResult.timestamp) }
                    val beacon = scanResult.scanRecord.bytes
                    // Stores the raw advertisement per address, replacing any earlier one for that
                    // address, then hands the same bytes to each partner device.
                    partnerScannedDevicesCache.scannedDevices[macAddress] = beacon
                    partnerScannedDevicesCache.partnerDevices.forEach { it.processAdvertisement(macAddress, beacon) }
                }

                // takeIf yields null when the batch has no Jiobits, so publishJiobits is only
                // called with a non-empty list.
                scanResults.filter { it.isJiobit }
                    .takeIf { it.isNotEmpty() }
                    ?.map {
                        JiobitScanResult(id = it.jiobitName)
                    }?.let { jiobitScanResults ->
                        scanEventPublisher.publishJiobits(ArrayList(jiobitScanResults))
                    }

                // Each pair holds a scan result and its resolved private ID, or null. The three
                // sections below split the pairs on that second value.
                val privateIdsToTileId = privateIdFactory.resolvePrivateIds(scanResults)

                privateIdsToTileId
                    .filter {
                        // A pair passes only when its private ID exists and its hashed ID has
                        // non-whitespace text. Null IDs and blank hashes are left for the later
                        // sections.
                        val hashedId = it.second?.hashedId
                        hashedId != null && hashedId.isNotBlank()
                    }.takeIf { it.isNotEmpty() }
                    ?.let { filteredList ->
                        val publishTileTriggers = mutableListOf<TileTriggerScanResult>()
                        // One pass builds both lists: map returns the private-ID result while the
                        // lambda adds trigger results to publishTileTriggers as a side effect.
                        val tilesBatch = filteredList.map { (tileScan, privateId) ->
                            val macAddress = tileScan.address

                            // privateId!! cannot fail here, because the filter above kept only
                            // pairs whose ID is non-null.
                            val result = PrivateIdScanResult(
                                macAddress = macAddress,
                                timestamp = tileScan.timestamp,
                                hashedId = privateId!!.hashedId,
                                version = privateId.version,
                                tileId = privateId.tileId,
                                counter = privateId.counter,
                                txPower = tileScan.txPowerLevel,
                                rssi = tileScan.rssi,
                                serviceData = tileScan.serviceData!!,
                                reverseRingFlag = (tileScan.isIBeacon || tileScan.reverseRingFlag),
                                serviceUuids = tileScan.serviceUuids,
                                connectionPolicy = tileScan.connectionPolicy
                            )

                            // A trigger is recorded only when the scan carried a challenge and the
                            // private ID has a tile ID. The challenge bytes are sent as a hex
                            // string.
                            tileScan.triggerChallenge?.let { rawRand ->
                                privateId.tileId?.let { tileId ->
                                    publishTileTriggers.add(
                                        TileTriggerScanResult(
                                            hashedId = privateId.hashedId,
                                            tileId = tileId,
                                            version = privateId.version,
                                            triggerAck = tileScan.triggerAck,
                                            triggerChallenge = rawRand.toHexString()
                                        )
                                    )
                                }
                            }

                            result
                        }
                        // Each publisher and each listener receives its own ArrayList copy of the
                        // batch.
                        scanEventPublisher.publishPrivateIds(ArrayList(tilesBatch)) // broadcast the private ID scan results
                        scanEventPublisher.publishTileTriggers(ArrayList(publishTileTriggers)) // broadcast trigger results
                        tileSeenListeners.getIterable().forEach { subscriber ->
                            subscriber.onTilesBatch(ArrayList(tilesBatch)) // publish the private ID scan results
                        }
                    }

                // Only scans whose private ID could not be resolved reach here. Each becomes a
                // pair of (shouldSee, scan).
                val functionPairs = privateIdsToTileId.filter { it.second == null }.map { it.first }.map {
                    val macAddress = it.address
                    val activated = bleControlStatusManager.activated
                    if (activated.get()) {
                        // Analytics are logged only while BLE control is activated and only the
                        // first time an address is seen.
                        if (processedMacAddresses.add(macAddress)) {
                            val hasFastLinkService = BleUtils
                                .parseServiceUuids(it.scanRecord.bytes)
                                .contains(BluetoothConstants.FAST_LINK_SERVICE_UUID)
                            // Connection status is reported only for devices that advertise the
                            // fast-link service UUID; all others log null.
                            val connectionStatus = if (hasFastLinkService) {
                                partnerScannedDevicesCache.isAllowed(macAddress)
                            } else {
                                null
                            }
                            tileEventAnalyticsDelegate.logDeviceScanned(macAddress, it.name, connectionStatus)
                        }
                    }

                    val isPartnerDevice = partnerScannedDevicesCache.partnerDevices.any {
                        it.matchesPartnerDevice(macAddress, null)
                    }

                    // Example: when activated, a partner device that isActivated disallows gets
                    // false and is published as legacy, while a non-partner device gets true and
                    // is published as an activation. When not activated, every scan is false.
                    val shouldSee = if (isPartnerDevice) {
                        activated.get() && partnerScannedDevicesCache.isAllowed(macAddress)
                    } else {
                        activated.get()
                    }
                    Pair(shouldSee, it)
                }

                // Unlike the Jiobit path, publishLegacyTiles and publishActivations are called
                // even when their list is empty.
                functionPairs
                    .filter { !it.first }
                    .map { it.second }
                    .let {
                        scanEventPublisher.publishLegacyTiles(ArrayList(it))
                    }

                functionPairs
                    .filter { it.first }
                    .map { it.second }
                    .let {
                        scanEventPublisher.publishActivations(ArrayList(it))
                    }

                privateIdsToTileId
                    .filter {
                        val hashedId = it.second?.hashedId

                        // Selects resolved IDs whose hashed ID is null or blank, which are exactly
                        // the non-null IDs rejected by the filter at 74.
                        it.second != null && ((hashedId == null) || hashedId.isBlank())
                    }
                    .forEach { pair ->
                        val device = tileDeviceDb.getTile(pair.first.address, null)
                        // The device lookup by address only adds a tile ID to the report. It is
                        // null when no stored tile matches.
                        val tileId = device?.tileId
                        val message = "[tid=$tileId] Private ID is null or blank: macAddress=${pair.first.address}"

                        Timber.e(message)
                        Timber.e(pair.first.scanResult.toString())
                        Timber.e(pair.second.toString())

                        CrashlyticsLogger.log(pair.first.scanResult.toString())
                        CrashlyticsLogger.log(pair.second.toString())
                        // The error is logged to Timber and Crashlytics, including both the raw
                        // scan and the private ID.
                        CrashlyticsLogger.logException(Exception(message))

                        // The same details are also sent as a Dcs event, stamped with the scan's
                        // timestamp rather than the time of reporting.
                        Dcs.createEvent("INVALID_PRIVATE_ID", "BLE", "C").apply {
                            put("scan_result", pair.first.scanResult.toString())
                            put("private_id", pair.second.toString())
                            put("tile_id", tileId)
                            timestamp = pair.first.timestamp
                        }.send()
                    }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    companion object {
        /**
         * Length of each buffering window, in milliseconds.
         */
        private const val BUFFER_INTERVAL = 500L
    }
}
