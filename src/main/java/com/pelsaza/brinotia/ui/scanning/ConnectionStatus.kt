package com.pelsaza.brinotia.ui.scanning

/**
 * Whether scanning can go on: Bluetooth was lost, location was lost, or no error. The connection
 * error dialog picks its text by ordinal, Bluetooth first and location second.
 */
enum class ConnectionStatus {
    BLE_ERROR,
    LOCATION_ERROR,
    NO_ERROR
}
