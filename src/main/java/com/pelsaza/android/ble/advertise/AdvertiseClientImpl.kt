/*
 * Starts a non-connectable BLE advertisement that carries a private id as service data under a
 * fixed service UUID, then schedules it to stop. The advertiser is read from the provider on each
 * call. If the advertiser is absent, only the failure callback runs. The start result arrives
 * asynchronously through an AdvertiseCallback. The stop runs on the executor after durationMillis,
 * whether or not the start succeeded, and onStop runs after stopAdvertising.
 */
package com.pelsaza.android.ble.advertise

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.os.ParcelUuid
import com.pelsaza.android.ble.utils.BluetoothConstants
import com.pelsaza.android.log.TLog
import com.pelsaza.utils.common.toBytes
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class AdvertiseClientImpl(
    private val bluetoothLeAdvertiserProvider: BluetoothLeAdvertiserProvider,
    private val scheduledExecutorService: ScheduledExecutorService
) : AdvertiseClient {

    override fun advertiseHoneypotPrivateIdV2(
        privateId: String,
        durationMillis: Long,
        onStartSuccess: (() -> Unit)?,
        onStartFailure: (() -> Unit)?,
        onStop: (() -> Unit)?
    ) {
        val advertiser = bluetoothLeAdvertiserProvider.advertiser
        // A null advertiser ends the call early: onStartFailure runs, no stop is scheduled and
        // onStop is never invoked.
        if (advertiser == null) {
            TLog.error(advertiseClientImplName, "Start advertising: failed: no valid BleAdvertiser")
            onStartFailure?.invoke()
            return
        }

        // Balanced mode with low transmit power. Because the advertisement is non-connectable,
        // peers can only read the broadcast data.
        val advertiseSettings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_LOW)
            .setConnectable(false)
            .build()

        val tileUuid = BluetoothConstants.TILE_UUID_SERVICE_BYTES
        val fbPrivateId = privateId.toBytes()
        // Service data: two header bytes followed by the private id bytes
        val bytes: ByteArray = byteArrayOf(0x2.toByte(), 0x4.toByte()) + fbPrivateId
        // The same UUID is both listed as a service and used as the key for the service data; both
        // are parsed from its string form.
        val advertiseData = AdvertiseData.Builder()
            .addServiceUuid(ParcelUuid.fromString(tileUuid.toString()))
            .addServiceData(ParcelUuid.fromString(tileUuid.toString()), bytes)
            .build()

        // The same callback object is later passed to stopAdvertising, which uses it to identify
        // the advertisement to stop.
        val advertisingCallback = object : AdvertiseCallback() {
            override fun onStartFailure(errorCode: Int) {
                TLog.error(advertiseClientImplName, "AdvertiseCallback: onStartFailure: errorCode: $errorCode")
                onStartFailure?.invoke()
            }

            override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
                TLog.info(advertiseClientImplName, "AdvertiseCallback: onStartSuccess: settings: $settingsInEffect")
                onStartSuccess?.invoke()
            }
        }

        TLog.info(advertiseClientImplName, "Start advertising: privateId=$privateId durationMillis=$durationMillis")
        advertiser.startAdvertising(advertiseSettings, advertiseData, advertisingCallback)

        // The stop runs on an executor thread after durationMillis even if the start failed. A
        // delay of zero or less runs it as soon as the executor can.
        scheduledExecutorService.schedule(
            {
                TLog.info(advertiseClientImplName, "Stop advertising: privateId=$privateId durationMillis=$durationMillis")
                advertiser.stopAdvertising(advertisingCallback)
                onStop?.invoke()
            },
            durationMillis,
            TimeUnit.MILLISECONDS
        )
    }
}
