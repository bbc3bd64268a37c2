/*
 * Implements TileBleClient by routing each request to the GATT callback that holds a tile's
 * connection, or to BleControlDelegate for connection-wide actions. Most methods return early when
 * BleAccessHelper reports no adapter; turnOnBluetooth and turnOffBluetooth require the stricter
 * canAccessBle. Callbacks come from BleControlStatusManager, either by address lookup or from the
 * gattCallbacks map read under its lock, and several methods fall back to activateCallback. When
 * no callback exists, some methods ask BleControlDelegate to forget the tile while others silently
 * do nothing. finishAuthentication and writeActivationValue call setScanMode(null, true) when
 * activateCallback is absent.
 */
package com.garnoto.tile.ble

import android.text.TextUtils
import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import com.garnoto.tile.ble.gatt.TileBleGattCallback
import com.garnoto.tile.constants.TileConstants
import com.garnoto.tile.featureflags.PismoVolumeFeatureManager
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.volumecontrol.TileSongType
import com.pelsaza.android.ble.gatt.TcuParams
import com.pelsaza.android.data.table.TileFirmware
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.toa.ToaSupportedFeature
import com.garnoto.tile.toa.TmdTransaction
import com.pelsaza.utils.common.BytesUtils
import dagger.Lazy
import timber.log.Timber

class TileBleClientImpl(
    val nodeCache: Lazy<NodeCache>,
    val bleControlDelegate: BleControlDelegate,
    val bleControlStatusManager: BleControlStatusManager,
    val bleAccessHelper: BleAccessHelper,
    val notificationsDelegate: Lazy<NotificationsDelegate>,
    val pismoVolumeFeatureManager: PismoVolumeFeatureManager
) : TileBleClient {

    /**
     * Returns null when BleControlStatusManager has no callback for the given key; each caller
     * decides whether null leads to forgetTile or to a silent return.
     */
    fun getCallback(macAddress: String?): BaseBleGattCallback? {
        return bleControlStatusManager.findCallbackByAddress(macAddress)
    }

    override fun turnOnBluetooth() {
        // Uses canAccessBle, so a logged-out user or unready location also blocks this call,
        // unlike the adapter-only checks elsewhere.
        if (!bleAccessHelper.canAccessBle()) {
            return
        }
        Timber.i("turnOnBluetooth")
        bleControlDelegate.restartBle()
    }

    override fun turnOffBluetooth(tileId: String?) {
        if (!bleAccessHelper.canAccessBle()) {
            return
        }
        Timber.i("turnOffBluetooth")
        notificationsDelegate.get().hideFindNotification()
        bleControlDelegate.connectTile(tileId)
    }

    override fun sendTmdCommand(tileId: String?) {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        val callback = getCallback(tileId)
        // No callback means the tile is forgotten; a callback of another subclass is left alone
        // and nothing is sent.
        if (callback == null) {
            bleControlDelegate.forgetTile(tileId)
        } else if (callback is TileBleGattCallback) {
            // The command is only sent when the connected tile reports TMD support; otherwise the
            // call does nothing.
            if (callback.supportsFeature(ToaSupportedFeature.TMD)) {
                val tmdTransaction = TmdTransaction(
                    3.toByte(), 1.toByte()
                )
                callback.sendToaCommand(11, tmdTransaction.toBytes())
            }
        }
    }

    override fun notifyFeatureSupport(macAddress: String, tileFeatureId: ToaSupportedFeature?) {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        if (TextUtils.isEmpty(macAddress)) {
            return
        }
        var callback: BaseBleGattCallback? = null
        // gattCallbacks is read under the manager's lock, the same lock the other direct map reads
        // in this class take.
        synchronized(bleControlStatusManager.lock) {
            callback = bleControlStatusManager.gattCallbacks.get(macAddress)
        }
        if (callback == null) {
            // Without a registered callback for this address, the activation callback is used
            // instead.
            callback = bleControlStatusManager.activateCallback
        }
        if (callback != null) {
            // The tile id and the enable flag come from the chosen callback, so with the fallback
            // they describe the activating tile, and the update goes through that callback's own
            // BleControlDelegate.
            val tileId = (callback as BaseBleGattCallback).tileId
            val enable = callback.supportsFeature(tileFeatureId)
            callback.bleControlDelegate.setFeatureEnabled(tileId, tileFeatureId, enable)
        }
    }

    override fun reconnectOnFirmwareMismatch(expectedFirmwareVersion: String?) {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        if (TextUtils.isEmpty(expectedFirmwareVersion)) {
            return
        }
        // Every callback whose cached tile expects this firmware version is reset, so one call may
        // reset several connections; tiles missing from NodeCache or without firmware data are
        // skipped.
        val copyCallbacks = bleControlStatusManager.copyCallbacks()
        for (baseBleGattCallback in copyCallbacks) {
            val tile = nodeCache.get()
                .getTileById(baseBleGattCallback.tileId)
            if (tile != null && tile.firmware != null && expectedFirmwareVersion == tile.firmware?.expectedFirmwareVersion) {
                baseBleGattCallback.onReset()
            }
        }
    }

    override fun startRinging(tileId: String?) {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        if (TextUtils.isEmpty(tileId)) {
            return
        }
        // An unknown tile is forgotten instead of rung.
        val callback = getCallback(tileId)
        if (callback != null) {
            callback.ringingStateMachine.startRinging()
        } else {
            bleControlDelegate.forgetTile(tileId)
        }
    }

    override fun stopRinging(tileId: String?) {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        if (TextUtils.isEmpty(tileId)) {
            return
        }
        val callback = getCallback(tileId)
        if (callback != null) {
            // Stopping is done by muting the ringing state machine.
            callback.ringingStateMachine.mute()
        } else {
            bleControlDelegate.forgetTile(tileId)
        }
    }

    override fun setVolumeControl(tileId: String?, volControl: String?, prevVolControl: TileSongType?) {
        var volControl = volControl
        // The conversion below runs before the adapter and tile id checks, using this first
        // lookup.
        val tile = nodeCache.get().getTileById(tileId)

        // Convert the volume to the new volume bucket range for PISMO1 tiles activated more than 185 days ago
        val shouldSendVolumeForPismo = (pismoVolumeFeatureManager.isEnabled()
                && tile != null
                && "PISMO1" == tile.productCode
                && tile.activationTimestamp < pismoVolumeFeatureManager.tileClockLazy.get().currentTimeMillis() - 15984000000L)
        // Example: for a tile activated 200 days ago the activation timestamp is below now minus
        // 15984000000 ms, so the flag is true and the label is swapped; at 100 days it is false
        // and volControl passes through unchanged.
        if (shouldSendVolumeForPismo) {
            volControl = PismoVolumeFeatureManager.getVolumeBucketLabel(tile!!, volControl.orEmpty())
        }
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        if (TextUtils.isEmpty(tileId)) {
            return
        }
        val callback = getCallback(tileId)
        if (callback != null) {
            val tile = nodeCache.get()
                .getTileById(tileId)
            val isExcludedBrand =
                TileConstants.excludedBrands.contains(tile?.productCode)
            // Both branches load the new and previous song control; excluded brands are then muted
            // rather than having the control applied.
            if (isExcludedBrand) {
                callback.ringingStateMachine.loadSongControl(volControl, prevVolControl)
                callback.ringingStateMachine.mute()
            } else {
                callback.ringingStateMachine.loadSongControl(volControl, prevVolControl)
                callback.ringingStateMachine.setSongControl()
            }
        } else {
            // Without a connection the tile is forgotten and the possibly converted value is
            // dropped.
            bleControlDelegate.forgetTile(tileId)
        }
    }

    override fun reconnectTile(tileId: String?) {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        if (TextUtils.isEmpty(tileId)) {
            return
        }
        var callback: BaseBleGattCallback? = null
        synchronized(bleControlStatusManager.lock) {
            callback = bleControlStatusManager.gattCallbacks.get(tileId)
        }
        if (callback == null) {
            callback = bleControlStatusManager.activateCallback
        }
        // If neither callback exists the reset is skipped without forgetting the tile.
        callback?.onReset()
    }

    override fun sendSongFile(tileId: String, songFileName: String) {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        var callback: BaseBleGattCallback? = null
        synchronized(bleControlStatusManager.lock) {
            callback = bleControlStatusManager.gattCallbacks.get(tileId)
        }
        // The map lookup happens before these checks; nothing is sent unless both strings are
        // non-empty and a callback is registered under the tile id.
        if (!TextUtils.isEmpty(tileId) && !TextUtils.isEmpty(songFileName) && callback != null) {
            (callback as TileBleGattCallback).sendSongFile(songFileName)
        }
    }

    override fun startTrmSession(tileId: String?, trmRssiStartListener: RssiListener?) {
        Timber.d(
            "[tid=" + tileId + "] startTrmSession: trmBatchSize=5"
        )
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        if (TextUtils.isEmpty(tileId)) {
            return
        }
        val callback = getCallback(tileId)
        // Only TileBleGattCallback connections start a TRM session; any other callback, or none,
        // is ignored without forgetting the tile.
        if (callback is TileBleGattCallback) {
            callback.startTrmSession(trmRssiStartListener)
        }
    }

    override fun stopTrmSession(tileId: String?) {
        Timber.d("[tid=" + tileId + "] stopTrmSession")
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        if (TextUtils.isEmpty(tileId)) {
            return
        }
        val callback = getCallback(tileId)
        // Same type check as startTrmSession, so a stop only reaches connections that could have
        // started a session.
        if (callback is TileBleGattCallback) {
            callback.stopTrmSession()
        }
    }

    override fun resetBleConnections() {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        // Disconnects every tile through the delegate rather than through individual callbacks.
        bleControlDelegate.disconnectAllTiles()
    }

    override fun requestRssi(tileId: String?, rssiListener: RssiListener) {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        if (TextUtils.isEmpty(tileId)) {
            return
        }
        // With no callback the listener receives neither an update nor an error.
        val callback = getCallback(tileId) ?: return
        callback.requestRssi(rssiListener)
    }

    override fun updateConnectionParameters(tcuTag: String?, macAddress: String?, rssiBehavior: String) {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        if (TextUtils.isEmpty(macAddress)) {
            return
        }
        var callback = bleControlStatusManager.findCallbackByAddress(macAddress)
        if (callback == null) {
            callback = bleControlStatusManager.activateCallback
        }
        if (callback != null) {
            // A callback without a known firmware version receives no parameters.
            val firmwareVersion = callback.firmwareVersion ?: return
            // Any version string containing 03.29 is logged, reported to Crashlytics as an
            // exception and skipped.
            if (firmwareVersion.contains("03.29")) {
                val msg = "[tid=" + macAddress + "] has 2020 Day 1 FW. Skip updating connection parameters"
                Timber.w(msg)
                CrashlyticsLogger.logException(IllegalStateException(msg))
                return
            }
            // Any other rssiBehavior value sends nothing.
            if (rssiBehavior == "TRM_RSSI_CONNECTION_PARAMETERS") {
                callback.sendTcuParams(TcuParams.TrmRssi(tcuTag.orEmpty()))
            } else if (rssiBehavior == "GATT_RSSI_CONNECTION_PARAMETERS") {
                // Example: with gatt_rssi_interval_millis of 100, 100 / 1.25 is 80, so minInterval
                // is 75 and maxInterval is 85 units, a window of 93.75 ms to 106.25 ms around the
                // configured interval.
                val featureManager = callback.proximityMeterFeatureManager
                // Connection intervals are in units of 1.25 ms
                val minInterval =
                    (featureManager.getLong("gatt_rssi_interval_millis")
                            / 1.25
                            - 5)
                        .toInt()
                        .toShort()
                val maxInterval =
                    (featureManager.getLong("gatt_rssi_interval_millis")
                            / 1.25 + 5)
                        .toInt()
                        .toShort()
                callback.sendTcuParams(TcuParams.GattRssi(tcuTag.orEmpty(), minInterval, maxInterval))
            }
        } else {
            // Only reached when neither an address match nor an activation callback exists.
            bleControlDelegate.forgetTile(macAddress)
        }
    }

    override fun ensureActivationState() {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        // When no activation callback is registered, the delegate's scan mode is set with a null
        // argument and true.
        if (bleControlStatusManager.activateCallback == null) {
            bleControlDelegate.setScanMode(null, true)
        }
    }

    override fun doAuthActivationHandshake() {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        Timber.d("doAuthActivationHandshake")
        val callback = bleControlStatusManager.activateCallback
        // Without an activation callback the handshake request is dropped, unlike
        // finishAuthentication and writeActivationValue.
        callback?.requestAuth()
    }

    override fun finishAuthentication(
        tileId: String, sresA: ByteArray, authKey: String, firmwareVersion: TileFirmware
    ) {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        val securityLevel = firmwareVersion.securityLevel.level
        val tdtConfig = firmwareVersion.expectedTdtCmdConfig
        Timber.i(
            "[tid=" + tileId + "] FINISH AUTH!!!!! securityLvl: " + securityLevel
                    + " tdtConfig: " + tdtConfig
        )
        // Auth state is written onto the activation callback before isTdtRequired is read and
        // before either auth step runs, so both see this tile's security level, TDT config, key
        // and id.
        val callback = bleControlStatusManager.activateCallback
        if (callback != null) {
            callback.securityLevel = securityLevel
            callback.tdtConfigString = tdtConfig
            callback.authKey = authKey
            callback.tileId = tileId
            // The tile id string is hex-decoded into bytes for the callback.
            callback.tileIdBytes = BytesUtils.hexToBytes(tileId)
            // sresA is only used on the non-TDT path; the TDT path writes the callback's own
            // authPayload.
            if (callback.isTdtRequired) {
                callback.writeAuthCommand(16.toByte(), callback.authPayload)
            } else {
                callback.processAuthResponse(callback.authTransaction, sresA)
            }
        } else {
            // With no activation callback, the delegate's scan mode is set with null and true
            // instead.
            bleControlDelegate.setScanMode(null, true)
        }
    }

    override fun writeActivationValue() {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        Timber.d("writeActivationValue")
        val callback = bleControlStatusManager.activateCallback
        if (callback != null) {
            callback.writeActivationValue()
        } else {
            bleControlDelegate.setScanMode(null, true)
        }
    }

    override fun sendCommand(command: String?, macAddress: String?) {
        if (!bleAccessHelper.isAdapterAvailable()) {
            return
        }
        if (TextUtils.isEmpty(macAddress)) {
            return
        }
        // Same address lookup with activation fallback as updateConnectionParameters, but a
        // missing callback just drops the command.
        var callback = bleControlStatusManager.findCallbackByAddress(macAddress)
        if (callback == null) {
            callback = bleControlStatusManager.activateCallback
        }
        callback?.sendCommand(command)
    }
}
