/*
 * Lists the GATT modes counted as connected, from CONNECTING through CONNECTED_BUT_DROPPED, for
 * membership checks.
 */
package com.garnoto.tile.connect

import com.garnoto.tile.ble.gatt.BaseBleGattCallback.BleGattMode

val connectedModes = listOf(
    BleGattMode.CONNECTING,
    BleGattMode.CONNECTED,
    BleGattMode.CONNECTED_AND_IS_USER_TILE,
    BleGattMode.CONNECTED_AND_SERVICES_DISCOVERED,
    BleGattMode.CONNECTED_AND_FAILED_SERVICE_DISCOVERY,
    BleGattMode.CONNECTED_BUT_DROPPED
)
