package com.pelsaza.android.data.table

/**
 * BLE connection state of a TileDevice.
 */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
