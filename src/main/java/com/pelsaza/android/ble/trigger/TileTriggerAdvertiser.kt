/*
 * Runs trigger advertisements and reports each start and end to a BleAdvertiserTracker.
 * advertiseLegacy stops any running one, stores the new callback in currentCallback, marks the
 * start on the tracker and asks the platform to begin; the callback reports the outcome. Both
 * cancelAdvertising and a failed start clear currentCallback.
 */
package com.pelsaza.android.ble.trigger

import android.annotation.SuppressLint
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.os.ParcelUuid
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import java.util.UUID
import timber.log.Timber

/**
 * Sends trigger packets as legacy (non-extended) BLE advertisements, one at a time: a new
 * advertisement replaces the one running.
 */
@SuppressLint("MissingPermission")
class TileTriggerAdvertiser internal constructor(
    private val bluetoothLeAdvertiserProvider: BluetoothLeAdvertiserProvider,
    private val bleAdvertiserTracker: BleAdvertiserTracker
) {

    /**
     * The platform identifies an advertisement by its callback, so stopAdvertising needs this same
     * object.
     */
    private var currentCallback: AdvertiseCallback? = null

    /**
     * Advertises the packet's client tile UUID. onFailure gets -1 when there is no advertiser
     * (Bluetooth off or unsupported), else the platform's AdvertiseCallback error code.
     */
    fun advertiseLegacy(
        clientTileUuid: UUID,
        onSuccess: () -> Unit,
        onFailure: (Int) -> Unit
    ) {
        val advertiser = bluetoothLeAdvertiserProvider.advertiser
        if (advertiser == null) {
            Timber.w("advertiseLegacy: no BluetoothLeAdvertiser")
            onFailure(-1)
            return
        }
        // Stopping first ends the old advertisement on the tracker before the new one is marked
        // started.
        cancelAdvertising()

        // Non-connectable, lowest-latency, highest-power settings: the packet is only broadcast,
        // never accepting a connection.
        val settings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setConnectable(false)
            .build()
        val data = AdvertiseData.Builder()
            .addServiceUuid(ParcelUuid(clientTileUuid))
            .build()
        val callback = object : AdvertiseCallback() {
            override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
                Timber.d("trigger advertising started: $clientTileUuid")
                bleAdvertiserTracker.onAdvertiseOutcome(Outcome.Success)
                onSuccess()
            }

            override fun onStartFailure(errorCode: Int) {
                Timber.w("trigger advertising failed: errorCode=$errorCode")
                bleAdvertiserTracker.onAdvertiseOutcome(Outcome.Failure(errorCode))
                bleAdvertiserTracker.onAdvertiseEnded()
                // Cleared only if still current, so a late failure of a replaced advertisement
                // cannot drop the newer callback.
                if (currentCallback === this) currentCallback = null
                onFailure(errorCode)
            }
        }
        // Set before startAdvertising so the identity check in onStartFailure can match this
        // callback.
        currentCallback = callback
        bleAdvertiserTracker.onAdvertiseStarted()
        advertiser.startAdvertising(settings, data, callback)
    }

    /** Stops the running trigger advertisement, if any. */
    fun cancelAdvertising() {
        val callback = currentCallback ?: return
        currentCallback = null
        // If the advertiser is gone by now, the stop is skipped but the tracker is still told the
        // advertisement ended.
        bluetoothLeAdvertiserProvider.advertiser?.stopAdvertising(callback)
        bleAdvertiserTracker.onAdvertiseEnded()
    }
}
