/*
 * Builds the service-data key that TileScanResult uses to find its payload, by reparsing the UUID
 * constant's string form.
 */
package com.pelsaza.android.ble.scan.result

import android.os.ParcelUuid
import com.pelsaza.android.ble.utils.BluetoothConstants

val serviceDataUuid = ParcelUuid.fromString(BluetoothConstants.SERVICE_DATA_UUID.toString())

@Suppress("unused")
private val unusedServiceUuid = ParcelUuid.fromString(BluetoothConstants.SECONDARY_SERVICE_DATA_UUID.toString())
