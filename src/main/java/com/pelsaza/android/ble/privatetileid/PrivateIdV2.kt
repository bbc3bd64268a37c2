/*
 * Cuts a hashed id from service data the same way as PrivateIdV0, characters 4 to 19, and turns a
 * stored mapping into a version-2 PrivateId, giving null when the mapping lacks a tile uuid or
 * counter.
 */
package com.pelsaza.android.ble.privatetileid

import com.pelsaza.android.data.table.PrivateIdHashMapping

class PrivateIdV2(val privateIdHashMappingProvider: PrivateIdHashMappingProvider) {

    fun extractHashedId(serviceData: String?): String? {
        serviceData ?: return null
        if (serviceData.length < 4) {
            return null
        }
        return serviceData.substring(4, minOf(serviceData.length, 20))
    }

    fun toPrivateId(mapping: PrivateIdHashMapping): PrivateId? {
        val tileUuid = mapping.tileUuid ?: return null
        val counter = mapping.counter ?: return null
        return PrivateId(mapping.hashedTileUuid, tileUuid, counter, 2)
    }
}
