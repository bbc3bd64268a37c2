/*
 * Tracks reverse-ring sessions and reports analytics for them. A session starts when a scan sees a
 * reverse-ring advertisement or when a tile reports a double tap. onAppInitialize subscribes to
 * two streams. Scan events pass through session creation, tile id lookup (private id, iBeacon
 * suffix, then cache or database), focusing and a timeout. Tile events log connection progress and
 * answer double taps by notifying listeners or ringing the phone. Every access to the shared
 * ReverseRingSessionTracker holds its lock, and logDcsEvent sends nothing without a matching
 * session, so logging must happen while the session is still tracked.
 */
package com.garnoto.tile.reversering

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.connect.FocusDelegate
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.ble.TileEvent
import com.pelsaza.android.ble.privatetileid.PrivateIdFactory
import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.ble.scan.result.TileScanResult
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.kotlin.Provider
import com.pelsaza.utils.rx.mapNotNull

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.util.concurrent.TimeUnit

/**
 * Does no work at construction; both stream subscriptions are made in onAppInitialize, and the
 * observable providers are read only there.
 */
class ReverseRingManager(
    private val tileEventObservableProvider: Provider<Observable<TileEvent>>,
    private val scanEventObservableProvider: Provider<Observable<List<ScanEvent>>>,
    private val tileDb: TileDb,
    private val tileDeviceCache: TileDeviceCache,
    private val privateIdFactory: PrivateIdFactory,
    private val authenticationDelegate: AuthenticationDelegate,
    private val ringNotifier: RingNotifier,
    private val bleUtils: BleUtils,
    private val tileClock: TileClock,
    private val reverseRingScanTimestampProvider: ReverseRingScanTimestampProvider,
    private val reverseRingListeners: ReverseRingListeners,
    private val tileDeviceDb: TileDeviceDb,
    nodeShareHelper: NodeShareHelperImpl,
    focusDelegate: FocusDelegate
) : AppLifecycleObject {

    /**
     * Kept as the NodeShareHelper type, and only its isGrantee check is used.
     */
    private val nodeShareHelper: NodeShareHelper = nodeShareHelper
    /**
     * Holds the two subscriptions that onAppInitialize adds.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Used by the scan stream, the tile event stream and the computation-scheduler timer, so it
     * also serves as the lock: every find, add, remove and focus call on it runs inside
     * synchronized(sessionTracker).
     */
    private val sessionTracker = ReverseRingSessionTracker(focusDelegate)

    /**
     * Removes the session matching the given identifiers, if any.
     *
     * @param macAddress an optional mac address.
     * @param tileId an optional tile ID.
     *
     * @return true if a matching session was found and removed.
     */
    fun hasActiveSession(macAddress: String?, tileId: String?): Boolean {
        // The lock makes the find and the remove one step, so no other locked access to the
        // tracker can run between them.
        synchronized(sessionTracker) {
            // Throws IllegalArgumentException, from inside the lock, when neither identifier is
            // given.
            require(macAddress != null || tileId != null) {
                "tileId and macAddress cannot both be missing"
            }

            // The result is whatever removeSession returns for the found session; when nothing
            // matches, the answer is false and the tracker is unchanged.
            val session = sessionTracker.findSession(macAddress, tileId)
            return if (session != null) {
                sessionTracker.removeSession(session)
            } else false
        }
    }

    /**
     * Each call adds two new subscriptions to compositeDisposable, so calling it twice would
     * handle every event twice.
     */
    override fun onAppInitialize() {
        // Listen for reverse ring scan events
        compositeDisposable.add(scanEventObservableProvider.value
            .flatMapIterable { it }
            .ofType(ScanEvent.ReverseRing::class.java)
            .filter {
                // The Boolean from addOrUpdateSession is the filter result, so only advertisements
                // for which it returns true go on. Only the mac is known here, so tileId is null
                // and connected is false.
                val session = synchronized(sessionTracker) {
                    sessionTracker.addOrUpdateSession(
                        mac = it.tileScanResult.address,
                        timestamp = it.tileScanResult.timestamp,
                        tileId = null,
                        connected = false
                    )
                }

                Timber.w("[mac=${it.tileScanResult.address}] advertisement seen")

                // Wall-clock gap since the last reverse-ring scan; for example, now 1,000,000 and
                // last scan 940,000 give 60,000 ms.
                val timeSinceLastScan = (
                    tileClock.currentTimeMillis() -
                        reverseRingScanTimestampProvider.getLastScanTimestamp()
                    )

                // The same iBeacon test picks the type label again for the lookup events further
                // down.
                val type = if (it.tileScanResult.isIBeacon) {
                    "ibeacon"
                } else {
                    "reverse_ring_bit"
                }

                // This comes after addOrUpdateSession, so logDcsEvent can find a session by this
                // mac and does not return early.
                logDcsEvent(
                    eventName = "REVERSE_RING_ADVERTISEMENT",
                    source = "BLE",
                    timestamp = it.tileScanResult.timestamp,
                    macAddress = it.tileScanResult.address,
                    type = type,
                    timeSinceLastScan = timeSinceLastScan
                )

                // The Boolean from the session update decides whether this advertisement
                // continues.
                session
            }
            .doOnNext {
                // Runs only for advertisements that passed the filter, which is why this log marks
                // the session start.
                Timber.w("[mac=${it.tileScanResult.address}] session start")

                // timeSinceLastScan is read again here, so it can differ slightly from the value
                // on the advertisement event.
                logDcsEvent(
                    eventName = "REVERSE_RING_SESSION_START",
                    macAddress = it.tileScanResult.address,
                    source = "TileApp",
                    timeSinceLastScan = tileClock.currentTimeMillis() -
                        reverseRingScanTimestampProvider.getLastScanTimestamp()
                )
            }
            .mapNotNull {
                // Resolves the advertiser's tile id. It emits mac to tileId only for a tile that
                // was found and is not shared; every other outcome returns null, and mapNotNull
                // drops the event.
                val tileScanResult = it.tileScanResult
                // Private-id resolution is tried only when the reverse-ring flag is set; otherwise
                // the lookup starts with tileId null.
                val hasPrivateId = tileScanResult.reverseRingFlag
                var tileId = if (hasPrivateId) {
                    val scanResult = tileScanResult.scanResult
                    // Wraps the raw scan result in a new TileScanResult whose timestamp is
                    // converted from elapsed nanos to wall time. It takes the tileId from the
                    // second element of the first resolved pair; an empty result or a null at any
                    // step gives null.
                    privateIdFactory.resolvePrivateIds(
                        listOf(
                            TileScanResult(
                                scanResult = scanResult,
                                timestamp = tileClock
                                    .elapsedNanosToWallTime(scanResult.timestampNanos),
                                name = if (scanResult.device != null &&
                                    bleUtils.targetSdkHelper
                                        .hasConnectPermission(bleUtils.context)
                                ) {
                                    // The device name is read only when the device is present and
                                    // the connect permission is granted; otherwise the name is
                                    // null.
                                    scanResult.device.name
                                } else {
                                    null
                                }
                            )
                        )
                    ).firstOrNull()?.second?.tileId
                } else {
                    null
                }

                // If no private ID was resolved and this is an iBeacon, the end of the tile id
                // may be read from its manufacturer data.
                if (tileId == null && tileScanResult.isIBeacon) {
                    // 255: manufacturer specific data
                    val manufacturerData = BleUtils.findAdvDataByType(
                        255,
                        tileScanResult.scanRecordBytes
                    )

                    // A match needs exactly 50 characters whose first 40 equal the fixed prefix;
                    // anything else leaves the suffix null, and the iBeacon path resolves nothing.
                    val tileUuidSuffix: String? = if (manufacturerData != null &&
                        manufacturerData.length == 50 &&
                        "4c0002159d41000035d6f4ddba60e7bd8dc491c0" == manufacturerData.substring(0, 40)
                    ) {
                        // For a length of 50 this is substring(40, 48): the 8 characters before
                        // the last 2.
                        manufacturerData.substring(
                            manufacturerData.length - 10,
                            manufacturerData.length - 2
                        )
                    } else {
                        null
                    }

                    // Look through the tile ids in the db for one ending with those bytes.
                    tileId = tileUuidSuffix?.let { suffix ->
                        tileDb.getAllTileIds().find { it.endsWith(suffix) }
                    }
                }

                // Without a resolved tile id, try the tile device cache by mac address.
                if (tileId == null) {
                    // An id lookup by mac alone. It uses the in-memory cache once that is loaded
                    // and reads the database otherwise.
                    tileId = if (tileDeviceCache.loaded) {
                        tileDeviceCache.findTileDevice(
                            macAddress = tileScanResult.address,
                            tileId = null
                        )?.tileId
                    } else {
                        // Database lookup keyed by the scan's mac address.
                        tileDeviceDb
                            .getTile(
                                tileScanResult.address,
                                ""
                            )?.tileId
                    }
                } else {
                    // Update the cached mac address of the resolved tile.
                    tileDeviceDb.updateTileMacAddress(
                        tileId,
                        tileScanResult.address,
                        tileScanResult.timestamp
                    )
                }

                // Same label rule as the advertisement event: "ibeacon" or "reverse_ring_bit".
                val type = if (tileScanResult.isIBeacon) "ibeacon" else "reverse_ring_bit"
                // Three outcomes. An id the user does not get through a share is emitted. A shared
                // (grantee) id is logged and dropped. With no id, the lookup failure is logged and
                // the event is dropped.
                if (tileId != null && !nodeShareHelper.isGrantee(tileId)) {
                    logDcsEvent(
                        eventName = "REVERSE_RING_TILE_ID_LOOKUP_SUCCESS",
                        source = "TileApp",
                        macAddress = tileScanResult.address,
                        tileId = tileId,
                        type = type
                    )
                    Timber.w(
                        "[mac=${tileScanResult.address} tid=$tileId] " +
                            "tileId lookup success: macAddress=${tileScanResult.address}"
                    )
                    // This pair is destructured by the focus step and the timeout step below.
                    tileScanResult.address to tileId
                } else if (tileId != null) {
                    logDcsEvent(
                        eventName = "REVERSE_RING_TILE_ID_LOOKUP_SHARED",
                        source = "TileApp",
                        macAddress = tileScanResult.address,
                        tileId = tileId
                    )
                    Timber.w(
                        "[mac=${tileScanResult.address} tid=$tileId] " +
                            "shared tileId lookup success: macAddress=${tileScanResult.address}"
                    )
                    // Shared tiles end here, so they are never focused and their session gets no
                    // timeout.
                    null
                } else {
                    Timber.w(
                        "[mac=${tileScanResult.address} tid=$tileId] " +
                            "tileId lookup failed: macAddress=${tileScanResult.address}"
                    )
                    logDcsEvent(
                        eventName = "REVERSE_RING_TILE_ID_LOOKUP_FAILURE",
                        source = "TileApp",
                        macAddress = tileScanResult.address,
                        type = type
                    )
                    null
                }
            }
            .doOnNext { (macAddress, tileId) ->
                synchronized(sessionTracker) {
                    // The session was created at the advertisement with tileId null, so it is
                    // found by mac alone. It then gets the resolved id, so later tile events that
                    // carry a tileId can match it.
                    val session = sessionTracker.findSession(
                        mac = macAddress,
                        tileId = null
                    )
                    session?.tileId = tileId

                    // Focus is asked for while the lock is still held, right after the id is
                    // attached.
                    sessionTracker.focusTile(
                        mac = macAddress,
                        id = tileId
                    )
                }

                // Logged after the id is attached, so the event carries the resolved tileId and
                // still finds its session.
                logDcsEvent(
                    eventName = "REVERSE_RING_FOCUS",
                    source = "TileApp",
                    macAddress = macAddress,
                    tileId = tileId
                )
            }
            .switchMapSingle { (macAddress, tileId) ->
                Single.timer(
                    SESSION_TIMEOUT_MS,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                    .map {
                        // Runs SESSION_TIMEOUT_MS after the focus step. switchMapSingle drops the
                        // pending timer whenever a newer tile is focused, so only the latest
                        // focused session reaches this check. The timeout is logged before
                        // hasActiveSession removes the session it finds.
                        if (synchronized(sessionTracker) { sessionTracker.findSession(macAddress, tileId) != null }) {
                            // Reached only if the session outlived the 11.1 s timer without being
                            // removed by a disconnect, failure or double tap.
                            Timber.w("[mac=$macAddress tid=$tileId] timeout")

                            logDcsEvent(
                                eventName = "REVERSE_RING_TIMEOUT",
                                source = "TileApp",
                                macAddress = macAddress,
                                tileId = tileId
                            )

                            // The Boolean result is ignored; the call is made only to remove the
                            // timed-out session.
                            hasActiveSession(macAddress, tileId)
                        }
                        // Emits the pair whether or not a timeout happened; the subscriber ignores
                        // it.
                        macAddress to tileId
                    }
            }
            .subscribe()
        )

        // Listen for session activity events:
        compositeDisposable.add(tileEventObservableProvider.value
            .subscribe {
                // Only these five event types touch sessions; all other TileEvents are ignored.
                when (it) {
                    is TileEvent.ConnectionAttempt -> {
                        //region A connection attempt event is received
                        val isActiveSession: Boolean = synchronized(sessionTracker) {
                            // A read-only check; connection attempts and successes log progress
                            // but keep the session.
                            sessionTracker.findSession(
                                mac = it.macAddress,
                                tileId = it.tileId
                            ) != null
                        }

                        if (isActiveSession) {
                            Timber.w("[mac=${it.macAddress} tid=${it.tileId}] connection attempt")

                            logDcsEvent(
                                eventName = "REVERSE_RING_CONNECTION_ATTEMPT",
                                source = "BLE",
                                macAddress = it.macAddress,
                                tileId = it.tileId
                            )
                        }
                        //endregion
                    }
                    is TileEvent.BleConnected -> {
                        //region A BLE connected event is received
                        val isActiveSession: Boolean = synchronized(sessionTracker) {
                            sessionTracker.findSession(
                                mac = it.macAddress,
                                tileId = it.tileId
                            ) != null
                        }

                        // As with attempts, the session stays tracked after a successful
                        // connection, so the timer or a later event must still end it.
                        if (isActiveSession) {
                            Timber.w("[mac=${it.macAddress} tid=${it.tileId}] connection success")

                            logDcsEvent(
                                eventName = "REVERSE_RING_CONNECTION_SUCCESS",
                                source = "BLE",
                                macAddress = it.macAddress,
                                tileId = it.tileId
                            )
                        }
                        //endregion
                    }
                    is TileEvent.ConnectionFailure -> {
                        //region A connection failure event is received
                        if (hasActiveSession(it.macAddress, it.tileId)) {
                            // Reached only after hasActiveSession has found and removed the
                            // matching session.
                            Timber.w("[mac=${it.macAddress} tid=${it.tileId}] connection failure")

                            logDcsEvent(
                                eventName = "REVERSE_RING_CONNECTION_FAILURE",
                                source = "BLE",
                                macAddress = it.macAddress,
                                tileId = it.tileId
                            )
                        }
                        //endregion
                    }
                    is TileEvent.Disconnected -> {
                        //region A disconnected event is received
                        if (hasActiveSession(it.macAddress, it.tileId)) {
                            // As with failures, this branch runs only when a matching session was
                            // found and removed.
                            Timber.w("[mac=${it.macAddress} tid=${it.tileId}] disconnected")

                            logDcsEvent(
                                eventName = "REVERSE_RING_DISCONNECTED",
                                source = "BLE",
                                macAddress = it.macAddress,
                                tileId = it.tileId
                            )
                        }
                        //endregion
                    }
                    is TileEvent.DoubleTap -> {
                        // Copied out once because they are used across the whole branch, including
                        // inside synchronized lambdas.
                        val macAddress = it.macAddress
                        val tileId = it.tileId
                        val timestamp = it.timestamp
                        //region A double-tap event is received

                        //region Start session if one is not already active
                        if (synchronized(sessionTracker) { sessionTracker.addOrUpdateSession(macAddress, timestamp, tileId, true) }) {
                            // A double tap creates or updates the session with the tile id and
                            // connected set to true; the start event is logged only when
                            // addOrUpdateSession returns true.
                            Timber.w("[mac=${macAddress} tid=${tileId}] double tap")

                            logDcsEvent(
                                eventName = "REVERSE_RING_SESSION_START",
                                source = "TileApp",
                                timestamp = timestamp,
                                macAddress = macAddress,
                                tileId = tileId
                            )
                        }
                        //endregion

                        logDcsEvent(
                            eventName = "REVERSE_RING_DOUBLE_TAP",
                            source = "BLE",
                            timestamp = timestamp,
                            macAddress = macAddress,
                            tileId = tileId
                        )

                        Timber.w("[mac=${macAddress} tid=${tileId}] double tap")
                        // The ring decision needs the stored tile record, looked up by the id in
                        // the event.
                        val tile = tileDb.getTileById(tileId)
                        // The lookup-failure and ineligible branches log and return without
                        // removing the session.
                        if (tile == null) {
                            Timber.w("[mac=${macAddress} tid=${tileId}] " +
                                "double tap Tile lookup failed")

                            logDcsEvent(
                                eventName = "REVERSE_RING_DOUBLE_TAP_TILE_LOOKUP_FAILURE",
                                source = "TileApp",
                                macAddress = macAddress,
                                tileId = tileId
                            )
                        } else if (!tile.visible || tile.ownerUserId != authenticationDelegate.userUuid) {
                            // A tile is ineligible when it is hidden or its ownerUserId differs
                            // from the signed-in userUuid.
                            Timber.w("[mac=${macAddress} tid=${tileId}] " +
                                "double tap Tile ineligible")

                            logDcsEvent(
                                eventName = "REVERSE_RING_DOUBLE_TAP_INELIGIBLE",
                                source = "TileApp",
                                macAddress = macAddress,
                                tileId = tileId
                            )
                        } else {
                            // check for NUX listeners first
                            val mightBeNuxReverseRing = if (reverseRingListeners.getIterable().isEmpty()) {
                                // With no listeners registered, the normal ring path below is
                                // taken.
                                false
                            } else {
                                // Every listener gets the tile id. Any registered listener means
                                // this manager neither rings nor shows a notification.
                                reverseRingListeners.getIterable().forEach { listener ->
                                    listener.onReverseRingEvent(tileId)
                                }
                                true
                            }

                            // Ring the phone if reverse ring is enabled for the tile, otherwise
                            // the ring is suppressed.
                            if (mightBeNuxReverseRing) {
                                Timber.w("[mac=${macAddress} tid=${tileId}] nux reverse ring detected")
                            } else if (tile.reverseRingEnabled1) {
                                // The phone rings only when reverseRingEnabled1 is set on the
                                // stored tile.
                                ringNotifier.requestPhoneRing(tileId, true)

                                Timber.w("[mac=${macAddress} tid=${tileId}] notification shown")
                            } else {
                                // With the flag off, a notification saying the ring was suppressed
                                // is shown in place of a ring.
                                ringNotifier.showSuppressedReverseRingNotification(tileId)
                                Timber.w("[mac=${macAddress} tid=${tileId}] notification suppressed")
                            }

                            // Logged before hasActiveSession removes the session, so logDcsEvent
                            // still finds it. Category "B" overrides the default "C".
                            logDcsEvent(
                                eventName = "REVERSE_RING_START",
                                source = "UserAction",
                                macAddress = macAddress,
                                tileId = tileId,
                                category = "B"
                            )

                            // End the session
                            hasActiveSession(macAddress, tileId)
                        }
                        //endregion
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * Sends one analytics event, tied to a session. The session_id is that session's timestamp,
     * and optional fields go into the bundle only when they are non-null.
     */
    private fun logDcsEvent(
        eventName: String,
        source: String?,
        category: String? = "C",
        timestamp: Long? = null,
        macAddress: String? = null,
        tileId: String? = null,
        type: String? = null,
        timeSinceLastScan: Long? = null
    ) {
        // Events are only sent when they belong to a session.
        val sessionId = synchronized(sessionTracker) {
            // Looks up by whatever mac and tileId the caller gave. Both may be null here, and no
            // require check guards this path.
            sessionTracker.findSession(
                mac = macAddress,
                tileId = tileId
            )?.timestamp
        } ?: return

        // A null source becomes "UserAction" and a null category becomes "B"; callers that omit
        // category get the default "C".
        Dcs.createEvent(
            eventName = eventName,
            type = source ?: "UserAction",
            priority = category ?: "B"
        ).let {
            // The session's timestamp acts as its id, so all events of one session share this
            // value.
            it.bundle.put("session_id", sessionId)

            if (timestamp != null) {
                // Replaces the event's own timestamp only when the caller passes one, as the
                // advertisement and double-tap events do.
                it.timestamp = timestamp
            }

            if (macAddress != null) {
                it.bundle.put("mac_address", macAddress)
            }

            if (tileId != null) {
                it.bundle.put("tile_id", tileId)
            }

            if (type != null) {
                it.bundle.put("type", type)
            }

            if (
                timeSinceLastScan != null &&
                timeSinceLastScan < 31536000000L // one year
            ) {
                // Kept only below 31,536,000,000 ms (365 days): 60,000 is kept, while a gap of
                // 40,000,000,000 is dropped.
                it.bundle.put("time_since_last_scan", timeSinceLastScan)
            }

            // Sending happens inside let, after all fields are set.
            it.send()
        }
    }

    private companion object {
        /**
         * 11,100 ms, or 11.1 seconds, from focus until a session still tracked is logged as timed
         * out and removed.
         */
        const val SESSION_TIMEOUT_MS = 11100L
    }
}
