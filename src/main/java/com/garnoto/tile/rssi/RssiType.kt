/*
 * Enumerates three kinds of RSSI source: ADVERTISEMENT, GATT and TRM.
 */
package com.garnoto.tile.rssi

enum class RssiType {
    ADVERTISEMENT,
    GATT,
    TRM
}
