/*
 * Keeps service data characters 4 to 19, at most 16, as both hashed id and tile id, with counter
 * and version 0.
 */
package com.pelsaza.android.ble.privatetileid

class PrivateIdV0 {
    fun parse(serviceData: String?): PrivateId? {
        serviceData ?: return null
        if (serviceData.length < 4) {
            return null
        }
        val id = serviceData.substring(4, minOf(serviceData.length, 20))

        return PrivateId(id, id, 0, 0)
    }
}
