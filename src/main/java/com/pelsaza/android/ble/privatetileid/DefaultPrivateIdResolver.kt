/*
 * Takes everything after the first four characters of the service data, with no length cap; null
 * data, a null version or fewer than four characters gives null.
 */
package com.pelsaza.android.ble.privatetileid

class DefaultPrivateIdResolver {

    fun resolve(serviceData: String?, version: Int?): PrivateId? {
        serviceData ?: return null

        return version?.let {
            if (serviceData.length < 4) {
                return null
            }
            val id = serviceData.substring(4, serviceData.length)
            PrivateId(id, null, null, it)
        }
    }
}
