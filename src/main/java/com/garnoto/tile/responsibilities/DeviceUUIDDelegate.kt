/*
 * Exposes a device UUID, a way to reset it, and a UUID looked up by index.
 */
package com.garnoto.tile.responsibilities

interface DeviceUUIDDelegate {
    val deviceUuid: String
    fun resetDeviceUuid()
    fun getUuidForIndex(index: Int): String
}
