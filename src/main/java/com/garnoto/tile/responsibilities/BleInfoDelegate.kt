/*
 * Returns Bluetooth LE information as a string, which may be null.
 */
package com.garnoto.tile.responsibilities

interface BleInfoDelegate {
    fun getBleInfo(): String?
}
