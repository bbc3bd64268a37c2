/*
 * Lists the GATT error kinds that a BLE error event can carry.
 */
package com.pelsaza.android.ble

enum class GattError {
    MIC_FAILURE, ERROR_133, ERROR_257, OTHER
}
