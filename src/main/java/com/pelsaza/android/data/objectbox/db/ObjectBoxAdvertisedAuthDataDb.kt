/*
 * Keeps one ObjectBox row per pair of advertised service data and optional transmit power,
 * returning the stored row or creating it. The lookup and the insert share one transaction, so the
 * check and the put happen together. prune deletes rows that no device references.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.AdvertisedAuthDataDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxAdvertisedAuthData
import com.pelsaza.android.data.objectbox.table.ObjectBoxAdvertisedAuthData_
import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

class ObjectBoxAdvertisedAuthDataDb(
        private val boxStoreLazy: Lazy<BoxStore>
) : AdvertisedAuthDataDb<ObjectBoxAdvertisedAuthData> {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val box: Box<ObjectBoxAdvertisedAuthData> by lazy {
        boxStore.boxFor()
    }

    override fun getOrCreateAdvertisedAuthData(serviceData: String, txPower: Int?): ObjectBoxAdvertisedAuthData {
        return boxStore.callInTx {
            val queryBuilder = box.query {
                equal(ObjectBoxAdvertisedAuthData_.serviceData, serviceData, QueryBuilder.StringOrder.CASE_SENSITIVE)
                // A null txPower is matched with isNull rather than by value, so a stored row with
                // txPower -12 is never returned for a request with null, and the reverse also
                // holds.
                if (txPower != null) {
                    // The Int power is widened to Long for the query condition.
                    equal(ObjectBoxAdvertisedAuthData_.txPower, txPower.toLong())
                } else {
                    isNull(ObjectBoxAdvertisedAuthData_.txPower)
                }
            }
            // If several rows match, the first one found is returned. If none match, the new row
            // is put and returned with its assigned id.
            queryBuilder.find().firstOrNull() ?: run {
                val newAuthData = ObjectBoxAdvertisedAuthData(serviceData, txPower)
                box.put(newAuthData)
                newAuthData
            }
        }
    }

    override fun prune() {
        boxStore.callInTx {
            // Remove any entry not used by any device
            val unusedAuthData = mutableListOf<ObjectBoxAdvertisedAuthData>()
            // An empty builder block puts no condition on the query, so the scan visits every
            // stored row.
            val query = box.query { }
            query.forEach {
                if (it.tileDevices.isEmpty()) {
                    unusedAuthData.add(it)
                }
            }
            // Unused rows are collected during the scan and removed in one batch afterwards.
            box.remove(unusedAuthData)
        }
    }
}
