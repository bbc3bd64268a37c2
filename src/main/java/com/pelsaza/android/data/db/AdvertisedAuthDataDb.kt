package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.AdvertisedAuthData

/**
 * Stores advertised auth data, one row per distinct service data and tx power.
 */
interface AdvertisedAuthDataDb<T : AdvertisedAuthData> {
    fun getOrCreateAdvertisedAuthData(serviceData: String, txPower: Int?): T

    fun prune()
}
