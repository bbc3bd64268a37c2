package com.garnoto.tile.ble.gatt

/**
 * Application's firmware versions
 */
enum class FwVersion {
    /**
     * Declared in ascending version order, so ordinal() follows that order.
     */
    FW_VERSION_1_0, FW_VERSION_1_1, FW_VERSION_1_7
}
