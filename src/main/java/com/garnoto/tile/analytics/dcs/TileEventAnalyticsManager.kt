/*
 * Turns app lifecycle callbacks, tile activation and BLE protocol steps, scan failures, promo,
 * share and replace actions, and generic DcsEvent bundles into analytics events. Each event method
 * fills a PayloadAnalyticsBuilder with event fields and usually a timestamp from tileClock, then
 * calls enqueueEvent with a name, version, type and priority letter. enqueueEvent hands the work
 * to the executor, where buildSchemeAnalytics wraps the payload in an envelope with app, device
 * and user context read from payloadManager. The envelope is then logged through the DcsLogManager
 * that dcsLogManagerProvider returns for that priority. Two mutable fields carry state between
 * calls: the foreground start time, and the activation start time that finishedActivatingTile
 * reads. onAppInitialize has to run first for scan failures to reach this object at all.
 */
package com.garnoto.tile.analytics.dcs

import android.os.SystemClock
import android.text.TextUtils
import com.garnoto.tile.activation.ActivatingTileData
import com.garnoto.tile.analytics.AnalyticConstants
import com.garnoto.tile.analytics.ContextAnalyticsBuilder
import com.garnoto.tile.analytics.PayloadAnalyticsBuilder
import com.garnoto.tile.analytics.PayloadManager
import com.garnoto.tile.analytics.SchemeAnalyticsBuilder
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.LocalizationUtils
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.analytics.dcs.DcsLogger
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.result.ScanResultListener
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.find.DcsConnectivityTracker
import com.pelsaza.utils.StringUtils
import com.pelsaza.utils.TileBundle
import dagger.Lazy
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Acts at once as the event delegate, a scan result listener, a lifecycle observer and a
 * DcsLogger. nodeCacheLazy is resolved only when buildTileEventPayload needs a node lookup for a
 * non-empty id.
 */
class TileEventAnalyticsManager(
    private val dcsLogManagerProvider: DcsLogManagerProvider,
    private val tileClock: TileClock,
    private val nodeCacheLazy: Lazy<NodeCache>,
    private val executor: ExecutorService,
    private val payloadManager: PayloadManager,
    private val appProcessLoggingDelegate: AppProcessLoggingDelegate,
    private val scanResultNotifier: ScanResultNotifier,
    private val dcsConnectivityTracker: DcsConnectivityTracker
) : TileEventAnalyticsDelegate, ScanResultListener, AppLifecycleObject, DcsLogger {

    /**
     * Holds elapsed-realtime nanoseconds, stamped by startedTileActivation and read by
     * finishedActivatingTile. It stays 0 until the first start, and each start overwrites the
     * previous value, so overlapping activations share one start time.
     */
    var activationStartNanos: Long = 0L

    /**
     * Holds the tileClock milliseconds from the last onAppForeground and is reset to 0 by
     * onAppBackground. A nonzero value therefore means a foreground start has been recorded since
     * the last background.
     */
    var foregroundStartNanos: Long = 0L

    override fun onAppInitialize() {
        // Registering here is what routes onScanFailed2 calls into this class; without it, no
        // BLUETOOTH_SCAN_FAILURE events are produced.
        scanResultNotifier.registerListener(this)
    }

    override fun onAppForeground() {
        // One clock reading is both stored and passed to the connectivity tracker, so the two see
        // an identical open time.
        foregroundStartNanos = tileClock.currentTimeMillis().also {
            dcsConnectivityTracker.onAppOpened(it)
        }
        try {
            // One builder is shared by all three events, so APP_OPENED_A, APP_OPENED and
            // APP_OPENED_C carry the same timestamp and source. They differ only in name and in
            // priority letter (A, B, C).
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(foregroundStartNanos)
            payload.json.put("source", "android_app")
            enqueueEvent(payload, "APP_OPENED_A", "1.0.0", "UserAction", "A")
            enqueueEvent(payload, "APP_OPENED", "1.0.0", "UserAction", "B")
            enqueueEvent(payload, "APP_OPENED_C", "1.0.0", "UserAction", "C")
        } catch (e: JSONException) {
            Timber.e("didOpenApp e=$e")
        }
        // This sits outside the try, so the start reason is logged even when building the payload
        // throws.
        appProcessLoggingDelegate.logStartReason(StartReason.UserLaunched)
    }

    override fun onAppBackground() {
        // The field is cleared before the close event is built; the close timestamp comes from a
        // fresh clock read, not from this field.
        foregroundStartNanos = 0L
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "APP_CLOSED", "1.0.0", "UserAction", "C")
        } catch (e: JSONException) {
            Timber.e("flushEvents e=$e")
        }
    }

    override fun startedTileActivation() {
        // Elapsed realtime keeps counting through device sleep and ignores wall-clock changes. The
        // subtraction in finishedActivatingTile therefore measures real elapsed time even if the
        // user changes the device time mid-activation.
        activationStartNanos = SystemClock.elapsedRealtimeNanos()

        try {
            val payload = PayloadAnalyticsBuilder()
            // Both key and value go through toLowerSnakeCase, giving tile_activation_start_method
            // mapped to home_screen. No timestamp is set on this payload.
            payload.json.put(
                "Tile Activation Start Method".toLowerSnakeCase(),
                "home screen".toLowerSnakeCase()
            )
            // The event name becomes START_TILE_ACTIVATION_WORKFLOW.
            enqueueEvent(payload, "Start Tile Activation Workflow".toUpperSnakeCase(), "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("startedTileActivation e=$e")
        }
    }


    override fun didDetectDeviceAfterScanForActivation(
        productCode: String?,
        deviceId: String?,
        isCompatible: Boolean?
    ) {
        try {
            val payload = PayloadAnalyticsBuilder()
            // The product code goes into the builder's id slot and deviceId into its name slot.
            payload.setId(productCode)
            payload.setName(deviceId)
            payload.setTimestamp(tileClock.currentTimeMillis())
            // A null isCompatible resolves to put(name, Object), which removes the mapping instead
            // of writing JSON null, so the is_compatible key is absent.
            payload.json.put("is_compatible", isCompatible)
            enqueueEvent(payload, "DID_DETECT_DEVICE_AFTER_SCAN", "1.0.0", "BLE", "B")
        } catch (e: JSONException) {
            Timber.e("didDetectDeviceAfterScanForActivation e=$e")
        }
    }

    /**
     * Used to know how long a tile ringed for
     *
     * @param tile - tile that finished ringing
     */
    override fun reverseRingEnd(tile: Tile?, duration: Long) {
        // The clock is read before the null check, so the event time is the moment of the call. A
        // null tile returns here and produces no event.
        val timestamp = tileClock.currentTimeMillis()
        if (tile == null) return
        try {
            val payload = PayloadAnalyticsBuilder()
            val json = payload.json
            payload.setTimestamp(timestamp)
            payload.setTileUuid(tile.id)
            json.put("firmware_version", tile.firmwareVersion)
            json.put("archetype_code", tile.archetypeCode)
            json.put("product_code", tile.productCode)
            // The duration is stored unchanged, in whatever unit the caller supplies.
            json.put("duration", duration)
            enqueueEvent(payload, "REVERSE_RING_END", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("reverseRingEnd e=$e")
        }
    }

    override fun didCompleteDeviceActivation(
        tileData: ActivatingTileData?,
        version: String?,
        maskedFailureCode: String?
    ) {
        val timeProvider = tileClock
        try {
            val payload = PayloadAnalyticsBuilder()
            val ts = timeProvider.currentTimeMillis()
            // tileData is dereferenced with !!. A null tileData therefore throws
            // NullPointerException, which the JSONException catch does not handle, so it
            // propagates to the caller. setTileDetails takes its arguments by position; here the
            // local id sits in the second slot and the version in the fourth.
            payload.setTileDetails(
                tileData!!.id,
                tileData.localId,
                null,
                version,
                tileData.archetype,
                ts
            )
            payload.setName(tileData.name)
            // This is a second clock read, so the event timestamp can be a few milliseconds later
            // than the ts passed to setTileDetails.
            payload.setTimestamp(timeProvider.currentTimeMillis())
            payload.setId(tileData.pairKey)
            // A null maskedFailureCode leaves failure_reason out of the payload.
            payload.json.put("failure_reason", maskedFailureCode)
            enqueueEvent(payload, "DID_COMPLETE_DEVICE_ACTIVATION", "1.0.0", "UserAction", "A")
        } catch (e: JSONException) {
            Timber.e("didCompleteDeviceActivation e=$e")
        }
    }

    override fun deviceNeedsTrigger(
        productCode: String?,
        deviceId: String?,
        tileId: String?,
        deviceName: String?,
        firmwareVersion: String?
    ) {
        try {
            // The field layout matches userCompletedTrigger exactly; only the event name differs,
            // so a change to the fields of one usually applies to the other.
            val payload = PayloadAnalyticsBuilder()
            val json = payload.json
            json.put("product_code", productCode)
            payload.setName(deviceName)
            payload.setId(deviceId)
            payload.setTimestamp(tileClock.currentTimeMillis())
            json.put("tile_id", tileId)
            json.put("firmware_version", firmwareVersion)
            enqueueEvent(payload, "DEVICE_NEEDS_TRIGGER", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("deviceNeedsTrigger e=$e")
        }
    }

    override fun didWriteRandA(tileUuid: String?, type: String?, tileId: String?, modifiedId: String?) {
        try {
            // buildTileEventPayload supplies the tile details and timestamp; only the rand_a value
            // is added here. The other TX/RX handshake events below follow the same pattern with
            // their own key.
            val payload = buildTileEventPayload(tileUuid, type, tileId)
            val json = payload.json
            json.put("rand_a", modifiedId)
            enqueueEvent(payload, "TX_RAND_A", "1.0.0", "BLE", "C")
        } catch (e: JSONException) {
            Timber.e("didWriteRandA e=$e")
        }
    }

    override fun didWriteSresA(tileUuid: String?, type: String?, tileId: String?, modifiedId: String?) {
        try {
            // This follows the same pattern as didWriteRandA, storing the value under sres_a with
            // event TX_SRES_A.
            val payload = buildTileEventPayload(tileUuid, type, tileId)
            val json = payload.json
            json.put("sres_a", modifiedId)
            enqueueEvent(payload, "TX_SRES_A", "1.0.0", "BLE", "C")
        } catch (e: JSONException) {
            Timber.e("didWriteSresA e=$e")
        }
    }

    override fun userCompletedTrigger(
        productCode: String?,
        deviceId: String?,
        tileId: String?,
        deviceName: String?,
        firmwareVersion: String?
    ) {
        try {
            val payload = PayloadAnalyticsBuilder()
            val json = payload.json
            json.put("product_code", productCode)
            payload.setName(deviceName)
            payload.setId(deviceId)
            payload.setTimestamp(tileClock.currentTimeMillis())
            json.put("tile_id", tileId)
            json.put("firmware_version", firmwareVersion)
            enqueueEvent(payload, "USER_COMPLETED_TRIGGER", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("userCompletedTrigger e=$e")
        }
    }

    override fun didRemoveDevice(
        deviceName: String,
        deviceId: String?,
        tileId: String,
        productCode: String?,
        failureCode: String?,
        failureMsg: String?,
        failureReason: String?
    ) {
        val timeProvider = tileClock

        try {
            val payload = PayloadAnalyticsBuilder()
            val json = payload.json
            // Here tileId is in the first slot and failureCode in the third. The clock is read
            // twice: once for the details and once for setTimestamp.
            payload.setTileDetails(
                tileId,
                deviceId,
                failureCode,
                productCode,
                null,
                timeProvider.currentTimeMillis()
            )
            json.put("device_name", deviceName)
            payload.setTimestamp(timeProvider.currentTimeMillis())
            // failureMsg is stored under status, and failureReason under failure_reason.
            json.put("status", failureMsg)
            json.put("failure_reason", failureReason)
            enqueueEvent(payload, "DID_REMOVE_DEVICE", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didRemoveDevice e=$e")
        }
    }

    override fun didDisconnectSocial(setPassword: Boolean) {
        try {
            val payload = PayloadAnalyticsBuilder()
            val json = payload.json
            // The provider is a fixed string, not a parameter.
            json.put("provider", "facebook")
            json.put("set_password", setPassword)

            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "DID_DISCONNECT_SOCIAL", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didDisconnectSocial e=$e")
        }
    }

    override fun didReadTileUuid(
        tileId: String?,
        protocolVersion: String?,
        localId: String?,
        tileUuid: String,
        modifiedId: String?
    ) {
        try {
            // The first argument drives the node cache lookup, so archetype and product code
            // appear only when tileId is non-empty and the cache holds that node.
            val payload = buildTileEventPayload(tileId, protocolVersion, localId)
            val json = payload.json

            // modifiedId is written as local_id, and the caller's tileUuid as received_tile_id.
            json.put("local_id", modifiedId)
            json.put("received_tile_id", tileUuid)
            enqueueEvent(payload, "RX_TILEID", "1.0.0", "BLE", "C")
        } catch (e: JSONException) {
            Timber.e("didReadTileUuid e=$e")
        }
    }

    override fun didHaveMicFailure(
        tileUuid: String?,
        tileId: String?,
        localId: String?,
        nonceA: Long,
        nonceT: Long,
        toaResponse: String?,
        theirMic: String?,
        ourMic: String?
    ) {
        try {
            // tileUuid is passed in the lookup slot, so the node cache is searched by tileUuid
            // here.
            val payload = buildTileEventPayload(tileUuid, tileId, localId)
            val json = payload.json
            json.put("toa_response", toaResponse)
            json.put("received_mic", theirMic)
            json.put("expected_mic", ourMic)
            // Both nonces are written as JSON numbers, and both MICs as the caller's strings.
            json.put("nonce_a", nonceA)
            json.put("nonce_t", nonceT)
            enqueueEvent(payload, "MIC_FAILURE", "1.0.0", "BLE", "C")
        } catch (e: JSONException) {
            Timber.e("didHaveMicFailure e=$e")
        }
    }

    override fun didReadDiagnostic(tileId: String?, protocolVersion: String?, localId: String?, diagnostic: String?) {
        try {
            // The payload carries only the common tile details plus the diagnostic string.
            val payload = buildTileEventPayload(tileId, protocolVersion, localId)
            payload.json.put("diagnostic", diagnostic)
            enqueueEvent(payload, "DIAGNOSTIC", "1.0.0", "BLE", "C")
        } catch (e: JSONException) {
            Timber.e("didReadDiagnostic e=$e")
        }
    }

    override fun didReadSresT(tileUuid: String?, type: String?, tileId: String?, modifiedId: String?) {
        try {
            val payload = buildTileEventPayload(tileUuid, type, tileId)
            // This is the same handshake pattern, storing the value under sres_t with event
            // RX_SRES_T.
            payload.json.put("sres_t", modifiedId)
            enqueueEvent(payload, "RX_SRES_T", "1.0.0", "BLE", "C")
        } catch (e: JSONException) {
            Timber.e("didReadSresT e=$e")
        }
    }

    override fun hitThresholdToRestartBleStack(reason: String?, autoFixFeatureEnabled: Boolean) {
        try {
            val payload = PayloadAnalyticsBuilder()
            // Both flags are written before the timestamp. A null reason leaves
            // auto_fix_ble_restart_reason absent.
            payload.json.apply {
                put("auto_fix_ble_feature_enabled", autoFixFeatureEnabled)
                put("auto_fix_ble_restart_reason", reason)
            }
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "HIT_RESTART_BLE_STACK_THRESHOLD", "1.0.0", "BLE", "C")
        } catch (e: JSONException) {
            Timber.e("hitThresholdToRestartBleStack e=$e")
        }
    }

    override fun didReadRandT(tileUuid: String?, type: String?, tileId: String?, modifiedId: String?) {
        try {
            val payload = buildTileEventPayload(tileUuid, type, tileId)
            val json = payload.json
            // This is the same handshake pattern, storing the value under rand_t with event
            // RX_RAND_T.
            json.put("rand_t", modifiedId)
            enqueueEvent(payload, "RX_RAND_T", "1.0.0", "BLE", "C")
        } catch (e: JSONException) {
            Timber.e("didReadRandT e=$e")
        }
    }

    override fun finishedActivatingTile(tileId: String, version: String?, productGroupCode: String?) {
        val stopNanos = SystemClock.elapsedRealtimeNanos()
        // TimeUnit.convert truncates, so a gap of 2,900,000,000 ns gives 2 seconds. If
        // startedTileActivation has not run in this process, activationStartNanos is 0 and the
        // result is seconds since boot.
        val duration = TimeUnit.SECONDS.convert(stopNanos - activationStartNanos, TimeUnit.NANOSECONDS)

        try {
            val payload = PayloadAnalyticsBuilder()
            val json = payload.json
            payload.setTimestamp(tileClock.currentTimeMillis())
            // These keys use toUpperSnakeCase, producing TILE_ID, TILE_FIRMWARE_VERSION,
            // TOTAL_TIME_TO_ACTIVATE_TILE and PRODUCT_GROUP, unlike the lower snake keys of most
            // other events.
            json.put("Tile ID".toUpperSnakeCase(), tileId)
            json.put("Tile Firmware Version".toUpperSnakeCase(), version)
            json.put("Total Time to Activate Tile".toUpperSnakeCase(), duration)
            json.put("Product Group".toUpperSnakeCase(), productGroupCode)

            // The event name becomes DID_FINISH_TILE_ACTIVATION.
            enqueueEvent(payload, "Did Finish Tile Activation".toUpperSnakeCase(), "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("finishedActivatingTile e=$e")
        }
    }

    override fun didCallServerForDeviceInfo(
        tileId: String?,
        productCode: String?,
        deviceName: String?,
        hasBeenPaired: Boolean
    ) {
        try {
            val payload = PayloadAnalyticsBuilder()
            val json = payload.json
            payload.setId(tileId)
            payload.setName(productCode)
            payload.setTimestamp(tileClock.currentTimeMillis())
            json.put("reason", deviceName)
            // hasBeenPaired selects the status string: true gives success, and false gives
            // failure.
            json.put("status", if (hasBeenPaired) "success" else "failure")
            enqueueEvent(payload, "DID_CALL_SERVER_FOR_DEVICE_INFO", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didCallServerForDeviceInfo e=$e")
        }
    }

    override fun didServerReturnDeviceInfo(
        tileId: String?,
        productCode: String?,
        deviceName: String?,
        archetype: String?,
        version: String?,
        failure: String?
    ) {
        try {
            val payload = PayloadAnalyticsBuilder()
            val json = payload.json
            json.put("product_code", tileId)
            payload.setName(archetype)
            payload.setId(productCode)
            payload.setTimestamp(tileClock.currentTimeMillis())
            json.put("tile_id", deviceName)
            json.put("firmware_version", version)
            json.put("error_message", failure)
            enqueueEvent(payload, "DID_SERVER_RETURN_DEVICE_INFO", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didServerReturnDeviceInfo e=$e")
        }
    }

    override fun didSubmitFeedback(isBetaUser: Boolean) {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            payload.json.put("is_beta_user", isBetaUser)
            enqueueEvent(payload, "DID_SUBMIT_FEEDBACK", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didSubmitFeedback e=$e")
        }
    }

    override fun didTapCommunityToast() {
        // No JSON is written here, so no try is needed. The payload is empty and carries no
        // timestamp.
        enqueueEvent(PayloadAnalyticsBuilder(), "DID_TAP_COMMUNITY_TOAST", "1.0.0", "UserAction", "B")
    }

    override fun didShowCommunityToast() {
        enqueueEvent(PayloadAnalyticsBuilder(), "DID_SHOW_COMMUNITY_TOAST", "1.0.0", "UserAction", "B")
    }

    override fun didConnectToTile(tileId: String?, type: String?, tileUuid: String?, modifiedId: String, timestamp: Long) {
        try {
            val payload = buildTileEventPayload(tileId, type, tileUuid)
            val json = payload.json
            json.put("local_id", modifiedId)
            // connect_ts records the caller's timestamp, next to the builder's own clock-read
            // timestamp from buildTileEventPayload.
            json.put("connect_ts", timestamp)
            enqueueEvent(payload, "CONNECTED", "1.0.0", "BLE", "C")
        } catch (e: JSONException) {
            Timber.e("didConnectToTile e=$e")
        }
    }

    override fun didDisconnectFromTile(
        tileId: String?,
        type: String?,
        tileUuid: String?,
        modifiedId: String?,
        localId: String
    ) {
        try {
            val payload = buildTileEventPayload(tileId, type, tileUuid)
            val json = payload.json
            json.put("local_id", localId)
            json.put("error_description", modifiedId)
            // A null tileId selects DISCONNECTED_WITHOUT_TILE_ID. An empty string still selects
            // DISCONNECTED, although it skips the node lookup.
            enqueueEvent(
                payload, if (tileId == null) {
                    "DISCONNECTED_WITHOUT_TILE_ID"
                } else "DISCONNECTED", "1.0.0", "BLE", "C"
            )
        } catch (e: JSONException) {
            Timber.e("didDisconnectFromTile e=$e")
        }
    }

    override fun didConnectSocial(
        toExistingAccount: Boolean,
        toUnverifiedEmail: Boolean,
        acceptedPermissions: Set<String>,
        declinedPermissions: Set<String>
    ) {
        try {
            val payload = PayloadAnalyticsBuilder()
            val json = payload.json
            json.put("provider", "facebook")
            json.put("to_existing_account", toExistingAccount)
            json.put("to_unverified_email", toUnverifiedEmail)
            // The provider and from_logged_out_screen are constants; only the two flags and the
            // permission sets come from the caller.
            json.put("from_logged_out_screen", true)
            json.put("accepted_permissions", acceptedPermissions)
            json.put("declined_permissions", declinedPermissions)
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "DID_CONNECT_SOCIAL", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didConnectSocial e=$e")
        }
    }

    override fun didMepToaCmdOrRspWithoutChannel(
        tileUuid: String?,
        type: String?,
        tileId: String?,
        cmdOrRsp: AnalyticConstants.ToaDirection?,
        bodyCode: String?,
        body: String?
    ) {
        // Passing null for channel and session makes both TextUtils.isEmpty checks true, so only
        // toa_code and toa_payload are written.
        didMepToaCmdOrRsp(tileUuid, type, tileId, cmdOrRsp, bodyCode, body, null, null)
    }

    override fun didMepToaCmdOrRsp(
        tileUuid: String?,
        type: String?,
        tileId: String?,
        cmdOrRsp: AnalyticConstants.ToaDirection?,
        bodyCode: String?,
        body: String?,
        channelId: String?,
        sessionKey: String?
    ) {
        try {
            val payload = buildTileEventPayload(tileUuid, type, tileId)
            val json = payload.json
            json.put("toa_code", bodyCode)
            json.put("toa_payload", body)
            // TextUtils.isEmpty treats null and the empty string alike, so the channel id is
            // written only when it has at least one character.
            if (!TextUtils.isEmpty(channelId)) {
                json.put("toa_code", bodyCode)
                json.put("toa_payload", body)
                json.put("toa_channel_id", channelId)
            }
            // The session token is added only for a non-empty key. In that case toa_channel_id is
            // also put with whatever channelId holds, and a null channelId leaves that key absent.
            if (!TextUtils.isEmpty(sessionKey)) {
                json.put("toa_code", bodyCode)
                json.put("toa_payload", body)
                json.put("toa_channel_id", channelId)
                json.put("toa_session_token", sessionKey)
            }
            // Only ToaDirection.CMD yields TOA_CMD; any other direction, including null, yields
            // TOA_RSP. These two events use version 1.1.0, while the other events here use 1.0.0.
            enqueueEvent(
                payload,
                if (cmdOrRsp == AnalyticConstants.ToaDirection.CMD) "TOA_CMD" else "TOA_RSP",
                "1.1.0", "BLE", "C"
            )
        } catch (e: JSONException) {
            Timber.e("didMepToaCmdOrRsp e=$e")
        }
    }

    override fun didResetBluetooth() {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            // Unlike most events, this name is lower case and the type is AccessPointSystem.
            enqueueEvent(payload, "bluetooth_reset", "1.0.0", "AccessPointSystem", "B")
        } catch (e: JSONException) {
            Timber.e("didResetBluetooth e=$e")
        }
    }

    override fun onScanFailed2(scanType: ScanType, reason: Int) {
        val scanTypeStr = scanType.label
        // Each of the codes 1 to 4 maps to a fixed warning and failure message. Any other code,
        // including 0 or negative values, falls to the unknown-error branch.
        when (reason) {
            1 -> {
                Timber.w("Scan failed because Scanning Already Started")
                bluetoothScanningFailed(scanTypeStr, "Scan Failed Already Started")
            }
            2 -> {
                Timber.w("Scan failed because App Registration Failed")
                bluetoothScanningFailed(scanTypeStr, "Scan Failed App Registration")
            }
            3 -> {
                Timber.w("Scan failed because of Internal Error")
                bluetoothScanningFailed(scanTypeStr, "Scan Failed Internal Error")
            }
            4 -> {
                Timber.w("Scan failed because Feature Unsupported")
                bluetoothScanningFailed(scanTypeStr, "Scan Failed Feature Unsupported")
            }
            else -> {
                Timber.w("Scan failed with unknown error code: $reason")
                bluetoothScanningFailed(scanTypeStr, "Scan Failed Unknown Error")
            }
        }
    }

    /**
     * This method is public, so callers can report a scan failure with their own message. The time
     * goes under a plain timestamp key written directly into the JSON rather than through
     * setTimestamp. The type is BluetoothScanFailure, not the BLE type used elsewhere.
     */
    fun bluetoothScanningFailed(scanType: String?, errMsg: String?) {
        try {
            val payload = PayloadAnalyticsBuilder()
            val timestamp = tileClock.currentTimeMillis()
            payload.json.apply {
                put("bluetooth_scan_failure_reason", errMsg)
                put("bluetooth_scan_failure_scan_type", scanType)
                put("timestamp", timestamp)
            }
            enqueueEvent(payload, "BLUETOOTH_SCAN_FAILURE", "1.0.0", "BluetoothScanFailure", "C")
        } catch (e: JSONException) {
            Timber.e("bluetoothScanningFailed e=$e")
        }
    }

    override fun onScanResults(list: ArrayList<*>) {
    }


    override fun mapUserTileDetail() {
        try {
            val payload = PayloadAnalyticsBuilder()
            // This always sends card 0. mapCardChanged sends the caller's card index under the
            // same which_card key.
            payload.json.put("Which Card".toLowerSnakeCase(), 0)
            enqueueEvent(payload, "MAP_USER_TILE_DETAIL", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("mapUserTileDetail e=$e")
        }
    }

    override fun mapCardChanged(whichCard: Int) {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.json.put("Which Card".toLowerSnakeCase(), whichCard)
            enqueueEvent(payload, "MAP_CARD_CHANGED", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("mapCardChanged e=$e")
        }
    }


    override fun didTapContinueWithFacebook() {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "DID_TAP_CONTINUE_WITH_FACEBOOK", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didTapContinueWithFacebook e=$e")
        }
    }

    //
    // Share Analytics
    //

    override fun didClickShare(tileId: String) {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            payload.setTileUuid(tileId)
            // The event name becomes DID_CLICK_SHARE.
            enqueueEvent(payload, "Did Click Share".toUpperSnakeCase(), "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didClickShare e=$e")
        }
    }

    override fun didCompleteShare(tileId: String?, method: AnalyticConstants.SharingMethod) {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            payload.setTileUuid(tileId)
            // Both the key and the label are lowered and have spaces turned into underscores, so a
            // label such as "Text Message" is stored as text_message under sharing_method.
            payload.json.put("Sharing Method".toLowerSnakeCase(), method.label.toLowerSnakeCase())
            enqueueEvent(payload, "Did Complete Share".toUpperSnakeCase(), "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didCompleteShare e=$e")
        }
    }


    //
    // Replace Tile Analytics
    //

    override fun didClickReplace() {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "DID_CLICK_REPLACE", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didClickReplace e=$e")
        }
    }

    override fun didClickReplaceTile(tileUuid: String) {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            payload.setTileUuid(tileUuid)
            enqueueEvent(payload, "DID_CLICK_TILE_IN_REPLACE_LIST", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didClickReplaceTile e=$e")
        }
    }

    override fun didClickReplaceReturn() {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "DID_CLICK_RETURN_IN_REPLACE_LIST", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didClickReplaceReturn e=$e")
        }
    }

    override fun didClickReplaceUndo(tileId: String) {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            payload.setTileUuid(tileId)
            // This is the only replace-list click logged with priority C.
            enqueueEvent(payload, "DID_CLICK_UNDO_IN_REPLACE_LIST", "1.0.0", "UserAction", "C")
        } catch (e: JSONException) {
            Timber.e("didClickReplaceUndo e=$e")
        }
    }

    override fun didClickReplaceRemove(tileId: String) {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            payload.setTileUuid(tileId)
            enqueueEvent(payload, "DID_CLICK_REMOVE_IN_REPLACE_LIST", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didClickReplaceRemove e=$e")
        }
    }

    override fun didReplaceTile(oldTileId: String, newTileId: String) {
        try {
            val payload = PayloadAnalyticsBuilder()
            val json = payload.json
            // Both ids pass through StringUtils.toNonEmptyString before being stored. This event
            // sets no timestamp.
            json.put("replaced_tile_uuid", StringUtils.toNonEmptyString(oldTileId))
            json.put("new_tile_uuid", StringUtils.toNonEmptyString(newTileId))
            enqueueEvent(payload, "DID_REPLACE_TILE", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didReplaceTile e=$e")
        }
    }


    override fun didCreateAccount(forgotPassword: Boolean) {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            payload.json.put("is_account_created", forgotPassword)
            enqueueEvent(payload, "CREATED_ACCOUNT", "1.0.0", "UserAction", "A")
        } catch (e: JSONException) {
            Timber.e("didCreateAccount e=$e")
        }
    }

    override fun didCreatePassword(explicit: Boolean) {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.json.put("explicit", explicit)
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "DID_CREATE_PASSWORD", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didCreatePassword e=$e")
        }
    }

    override fun didTapRemindMeLater(
        promoId: String, analyticsToken: String, promoType: String, promoName: String
    ) {
        try {
            // The screen name is the fixed Tile List Screen string, and the timestamp is set after
            // the promo fields.
            val payload = buildPromoPayload(promoId, analyticsToken, promoType, promoName, "Tile List Screen")
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "DID_TAP_HIDE_PERMANENTLY".toUpperSnakeCase(), "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didTapRemindMeLater e=$e")
        }
    }

    override fun didReceivePromoCard(
        promoId: String?, analyticsToken: String?, promoType: String, promoName: String, screenName: String
    ) {
        try {
            // The caller's screen name is used here, unlike the fixed Tile List Screen value in
            // the sibling promo events.
            val payload = buildPromoPayload(promoId, analyticsToken, promoType, promoName, screenName)
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "DID_RECEIVE_PROMO_CARD".toUpperSnakeCase(), "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didReceivePromoCard e=$e")
        }
    }

    override fun didShowPromoCard(promoId: String, analyticsToken: String, promoType: String, promoName: String) {
        try {
            val payload = buildPromoPayload(promoId, analyticsToken, promoType, promoName, "Tile List Screen")
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "DID_SHOW_PROMO_CARD".toUpperSnakeCase(), "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didShowPromoCard e=$e")
        }
    }

    override fun didTakePromoCardAction(
        promoId: String?,
        analyticsToken: String?,
        promoType: String,
        promoName: String,
        actionName: String
    ) {
        try {
            val payload = buildPromoPayload(promoId, analyticsToken, promoType, promoName, "Tile List Screen")
            // The key is already snake case, so only actionName changes: "Open Link" becomes
            // "open_link".
            payload.json.put("action_name".toLowerSnakeCase(), actionName.toLowerSnakeCase())
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "DID_TAKE_PROMO_CARD_ACTION".toUpperSnakeCase(), "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didTakePromoCardAction e=$e")
        }
    }

    override fun didFailToPerformPromoCardAction(
        promoId: String?,
        analyticsToken: String?,
        promoType: String,
        promoName: String,
        actionName: String
    ) {
        try {
            val payload = buildPromoPayload(promoId, analyticsToken, promoType, promoName, "Tile List Screen")
            payload.setTimestamp(tileClock.currentTimeMillis())
            payload.json.put("action_name".toLowerSnakeCase(), actionName.toLowerSnakeCase())
            // Priority C sends this failure through the C log manager, and buildSchemeAnalytics
            // writes an empty priority field for it.
            enqueueEvent(payload, "DID_FAIL_TO_PERFORM_PROMO_CARD_ACTION".toUpperSnakeCase(), "1.0.0", "UserAction", "C")
        } catch (e: JSONException) {
            Timber.e("didFailToPerformPromoCardAction e=$e")
        }
    }


    //
    // Branch.io Analytics
    //

    override fun didCreateBranchLinkForShareTile(tileId: String, branchLinkId: String) {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            payload.setTileUuid(tileId)
            // The link id is stored as given, next to the tile UUID and timestamp.
            payload.json.put("branch_link_id", branchLinkId)
            enqueueEvent(payload, "DID_CREATE_BRANCH_LINK_FOR_SHARE_TILE", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didCreateBranchLinkForShareTile e=$e")
        }
    }

    override fun didHandleBranchLink(feature: String?, branchLinkId: String?) {
        try {
            val payload = PayloadAnalyticsBuilder()
            val json = payload.json
            payload.setTimestamp(tileClock.currentTimeMillis())
            json.put("feature", feature)
            json.put("branch_link_id", branchLinkId)
            enqueueEvent(payload, "DID_HANDLE_BRANCH_LINK", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didHandleBranchLink e=$e")
        }
    }

    override fun didDownloadFromBranchLink(feature: String?, branchLinkId: String?) {
        try {
            val payload = PayloadAnalyticsBuilder()
            val json = payload.json
            payload.setTimestamp(tileClock.currentTimeMillis())
            json.put("feature", feature)
            json.put("branch_link_id", branchLinkId)
            // This is the same payload as didHandleBranchLink, but with its own name and priority
            // C.
            enqueueEvent(payload, "DID_DOWNLOAD_FROM_BRANCH_LINK", "1.0.0", "UserAction", "C")
        } catch (e: JSONException) {
            Timber.e("didDownloadFromBranchLink e=$e")
        }
    }

    override fun displayedRenewalsDetails() {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "RENEWALS_DETAIL_SCREEN", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("displayedRenewalsDetails e=$e")
        }
    }

    override fun didShowPowerSaveNotification() {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "POWER_SAVER_NOTIFICATION", "1.0.0", "UserAction", "B")
        } catch (e: JSONException) {
            Timber.e("didShowPowerSaveNotification e=$e")
        }
    }

    override fun didReceiveInvalidPromoCard(
        promoId: String,
        analyticsToken: String,
        promoType: String,
        promoName: String,
        screenName: String
    ) {
        try {
            val payload = buildPromoPayload(promoId, analyticsToken, promoType, promoName, screenName)
            payload.setTimestamp(tileClock.currentTimeMillis())
            enqueueEvent(payload, "DID_RECEIVE_INVALID_PROMO_CARD".toUpperSnakeCase(), "1.0.0", "UserAction", "C")
        } catch (e: JSONException) {
            Timber.e("didReceiveInvalidPromoCard e=$e")
        }
    }

    override fun logEventWithBundle(eventName: String, type: String, priority: String, bundle: TileBundle?) {
        // Reads the current time and delegates, so bundle events logged this way carry the moment
        // of this call.
        logBundleEvent(eventName, type, priority, bundle, tileClock.currentTimeMillis())
    }

    /**
     * This public entry accepts an explicit timestamp; log uses it when a DcsEvent carries its own
     * time.
     */
    fun logBundleEvent(eventName: String, type: String, priority: String, bundle: TileBundle?, timestamp: Long) {
        try {
            val payload = PayloadAnalyticsBuilder()
            payload.setTimestamp(timestamp)
            if (bundle != null) {
                // Each bundle entry becomes a payload key. JSONObject.wrap turns collections,
                // arrays and maps into JSON types and returns null for values it cannot convert.
                // put treats a null value as removal, so such keys are absent.
                for (key in bundle.keySet()) {
                    payload.json.put(key, JSONObject.wrap(bundle.get(key)))
                }
            }
            // Bundle events always use version 1.0.0; the type and priority come from the caller.
            enqueueEvent(payload, eventName, "1.0.0", type, priority)
        } catch (e: JSONException) {
            Timber.e("eventName e=$e")
        }
    }

    // queue encapsulating payloadBuilder
    fun enqueueEvent(
        payloadBuilder: PayloadAnalyticsBuilder?,
        eventName: String,
        version: String?,
        type: String,
        priority: String
    ) {
        // The envelope is built inside the task, so context values such as foreground state,
        // battery level and time zone offset reflect when the task runs, not when the event
        // happened. The payload timestamp was already fixed by the caller. The priority letter
        // picks the DcsLogManager, and exceptions thrown inside the task are not caught here.
        executor.execute {
            val scheme = buildSchemeAnalytics(payloadBuilder, eventName, version, type, priority)
            dcsLogManagerProvider.getDcsLogManager(priority).log(scheme)
        }
    }

    fun buildTileEventPayload(
        tileId: String?,
        type: String?,
        tileUuid: String?
    ): PayloadAnalyticsBuilder {
        val builder = PayloadAnalyticsBuilder()

        var archetype: String? = null
        var productCode: String? = null

        // isNullOrEmpty short-circuits the lookup, so nodeCacheLazy is resolved only for a
        // non-empty id. An unknown id returns null and leaves archetype and product code null.
        val node = if (tileId.isNullOrEmpty()) null else nodeCacheLazy.get().getTileById(tileId)
        if (node != null) {
            archetype = node.archetypeCode
            productCode = node.productCode
        }

        val timeMs = tileClock.currentTimeMillis()
        // Arguments are positional: tileId, type, archetype, productCode, tileUuid, then the clock
        // reading.
        builder.setTileDetails(tileId, type, archetype, productCode, tileUuid, timeMs)
        return builder
    }

    override fun log(dcsEvent: DcsEvent) {
        val timestamp = dcsEvent.timestamp
        // A DcsEvent without a timestamp is stamped with the current time via logEventWithBundle.
        // Otherwise, the event's own timestamp is passed through unchanged.
        if (timestamp == null) {
            logEventWithBundle(dcsEvent.eventName, dcsEvent.type, dcsEvent.priority, dcsEvent.bundle)
        } else {
            logBundleEvent(
                dcsEvent.eventName,
                dcsEvent.type,
                dcsEvent.priority,
                dcsEvent.bundle,
                timestamp
            )
        }
    }

    fun buildSchemeAnalytics(
        payload: PayloadAnalyticsBuilder?,
        eventName: String?,
        version: String?,
        type: String?,
        priority: String?
    ): SchemeAnalyticsBuilder {
        val builder = SchemeAnalyticsBuilder()
        val json = builder.json
        // The envelope schema is fixed at 1.1.0, independent of the per-event version argument.
        json.put("schema", "1.1.0")
        json.put("name", eventName)
        json.put("version", version)
        json.put("sub_type", "AndroidTileApp")
        json.put("type", type)
        // Both delegates are read on every call, so they reflect the current account and app build
        // each time a scheme is built.
        val authenticationDelegate = payloadManager.authenticationDelegate
        val tileAppDelegate = payloadManager.tileAppDelegate
        var contextBuilder: ContextAnalyticsBuilder?
        try {
            contextBuilder = ContextAnalyticsBuilder()
            val contextBuilderJson = contextBuilder.json
            contextBuilderJson.put("app_id", tileAppDelegate.appId)
            // The build number is stored as a string, not as a number.
            contextBuilderJson.put("app_build", tileAppDelegate.buildNumber.toString())
            contextBuilderJson.put("app_version", tileAppDelegate.versionCodeName)
            contextBuilderJson.put("client_model", tileAppDelegate.deviceId)
            contextBuilderJson.put(
                "application_state",
                if (payloadManager.appStateTracker.isAppInForeground) "foreground" else "background"
            )
            contextBuilderJson.put("locale", LocalizationUtils.getCurrentLanguageTag())
            contextBuilderJson.put("os_release", tileAppDelegate.flavor)
            val timeZone = TimeZone.getDefault()
            // getOffset includes daylight saving at the given instant: at UTC-8 without DST it
            // returns -28800000 ms. The instant comes from payloadManager's time provider, not
            // from tileClock.
            val offsetMillis = timeZone.getOffset(payloadManager.timeProvider.currentTimeMillis())
            contextBuilderJson.put("tzoffset", offsetMillis.toLong())
            contextBuilderJson.put("client_uuid", authenticationDelegate.clientUuid)
            contextBuilderJson.put("user_uuid", authenticationDelegate.userUuid)

            val usageStatsMgr = payloadManager.usageStatsManager
            val tags = JSONObject().apply {
                try {
                    put("app_standby_bucket", usageStatsMgr.getAppStandbyBucket())
                } catch (securityException: SecurityException) {
                    // security exceptions are ignored; the tags then stay empty
                }
            }
            contextBuilderJson.put("tags", tags)

            val batteryLevel = payloadManager.batteryLevelProvider.batteryLevel()
            // Only values from 0 to 100 inclusive are stored; a reading such as -1 leaves
            // battery_level out.
            if (batteryLevel in 0..100) {
                contextBuilderJson.put("battery_level", batteryLevel)
            }
        } catch (e: JSONException) {
            Timber.e("buildBaseTileContext e=$e")
            contextBuilder = null
        }
        json.put("context", contextBuilder!!.json)
        // The payload must be non-null. Otherwise the !! throws inside the executor task, and no
        // event is logged.
        json.put("payload", payload!!.json)
        val supportedPriorities = arrayOf("A", "B")
        // Only A and B pass through; C or any other letter becomes an empty string, so a C event
        // is written with priority "". The original letter still chose the log manager in
        // enqueueEvent.
        json.put("priority", if (priority in supportedPriorities) priority else "")
        return builder
    }

    companion object {
        /**
         * This lives in the companion, so it needs no instance. promoId and analyticsToken are
         * added only when non-null; the other three keys are always put, and a null among them
         * leaves its key absent. The key literals are already lower snake case, so
         * toLowerSnakeCase leaves them unchanged.
         */
        fun buildPromoPayload(
            promoId: String?,
            analyticsToken: String?,
            promoType: String?,
            promoName: String?,
            screenName: String?
        ): PayloadAnalyticsBuilder {
            val payload = PayloadAnalyticsBuilder()
            payload.json.apply {
                promoId?.let {
                    put("promo_id".toLowerSnakeCase(), promoId)
                }
                analyticsToken?.let {
                    put("analytics_token".toLowerSnakeCase(), analyticsToken)
                }
                put("promo_type".toLowerSnakeCase(), promoType)
                put("promo_name".toLowerSnakeCase(), promoName)
                put("screen_name".toLowerSnakeCase(), screenName)
            }
            return payload
        }


        fun String.toUpperSnakeCase(): String {
            // Case mapping follows the root locale, not the device's, and only spaces become
            // underscores. For example, "Did Click Share" becomes "DID_CLICK_SHARE", while already
            // snake-cased input such as "DID_SHOW_PROMO_CARD" is unchanged.
            return toUpperCase(Locale.ROOT).replace(" ", "_")
        }

        fun String.toLowerSnakeCase(): String {
            // Uses the same mapping as toUpperSnakeCase, but lowering instead, so "Which Card"
            // becomes "which_card". Locale.ROOT keeps the resulting keys identical whatever the
            // device language.
            return toLowerCase(Locale.ROOT).replace(" ", "_")
        }
    }
}
