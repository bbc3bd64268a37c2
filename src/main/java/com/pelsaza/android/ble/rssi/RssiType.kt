/*
 * Enumerates the three RssiType values that tag each ProximityStateEvent.
 */
package com.pelsaza.android.ble.rssi

public enum class RssiType {
    ADVERTISEMENT, GATT, TRM
}
