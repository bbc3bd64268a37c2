/*
 * Supplies the Bluetooth adapter's LE advertiser and, on construction, reports whether the adapter
 * supports multiple advertisements. The report goes out as a Dcs event only when an adapter exists
 * and is enabled; a boolean in the tile shared preferences then marks it as sent, so later
 * instances skip it. If Bluetooth is off or absent at construction, nothing is sent, the flag
 * stays false and a later instance tries again.
 */
package com.pelsaza.android.ble.advertise

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import android.content.SharedPreferences
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.utils.android.BooleanSharedPreference
import javax.inject.Inject

class BluetoothLeAdvertiserProvider
@Inject constructor(
    private val context: Context,
    private val bluetoothAdapter: BluetoothAdapter?,
    @TilePrefs sharedPreferences: SharedPreferences,
    private val targetSdkHelper: AppTargetSdkHelper
) {
    private var didLogMultipleAdvertisement by BooleanSharedPreference(
        sharedPreferences,
        "did_log_multiple_advertisement",
        false
    )

    /**
     * The adapter's LE advertiser; null without an adapter, or while Bluetooth is off.
     */
    val advertiser: BluetoothLeAdvertiser?
        get() = bluetoothAdapter?.bluetoothLeAdvertiser

    init {
        if (!didLogMultipleAdvertisement && bluetoothAdapter?.isEnabled == true) {
            bluetoothAdapter.isMultipleAdvertisementSupported.let { isSupported ->
                Dcs.createEvent("IS_MULTIPLE_ADVERTISEMENT_SUPPORTED").apply {
                    putBoolean("supported", isSupported)
                }.send()
                didLogMultipleAdvertisement = true
            }
        }
    }
}
