/*
 * Receives RSSI readings, possibly several per call, or an error message.
 */
package com.garnoto.tile.ble

interface RssiListener {
    fun onRssiUpdate(vararg rssi: Int)
    fun onRssiError(error: String)
}
