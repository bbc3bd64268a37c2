/*
 * Declares the operations the app performs on tiles over BLE: Bluetooth power and connection
 * control, ringing and volume, RSSI and TRM sessions, connection parameter updates, feature flags,
 * commands, song transfer, and the activation and authentication handshake. Most calls name the
 * target by tile id or MAC address, which may be null, and implementations decide how a missing or
 * empty target is handled.
 */
package com.garnoto.tile.ble

import com.garnoto.tile.volumecontrol.TileSongType
import com.pelsaza.android.data.table.TileFirmware
import com.pelsaza.toa.ToaSupportedFeature

interface TileBleClient {
    fun turnOnBluetooth()
    fun reconnectTile(tileId: String?)
    fun requestRssi(tileId: String?, rssiListener: RssiListener)
    fun startRinging(tileId: String?)
    fun stopRinging(tileId: String?)
    fun setVolumeControl(tileId: String?, volControl: String?, prevVolControl: TileSongType?)
    fun reconnectOnFirmwareMismatch(expectedFirmwareVersion: String?)
    fun doAuthActivationHandshake()
    fun startTrmSession(tileId: String?, trmRssiStartListener: RssiListener?)
    fun stopTrmSession(tileId: String?)
    fun updateConnectionParameters(
        tcuTag: String?, macAddress: String?, rssiBehavior: String
    )

    fun notifyFeatureSupport(macAddress: String, tileFeatureId: ToaSupportedFeature?)
    fun ensureActivationState()

    fun sendCommand(command: String?, macAddress: String?)
    fun sendTmdCommand(tileId: String?)
    fun resetBleConnections()

    fun turnOffBluetooth(tileId: String?)
    fun writeActivationValue()
    fun sendSongFile(tileId: String, songFileName: String)
    fun finishAuthentication(
        tileId: String, sresA: ByteArray, authKey: String, firmwareVersion: TileFirmware
    )
}
