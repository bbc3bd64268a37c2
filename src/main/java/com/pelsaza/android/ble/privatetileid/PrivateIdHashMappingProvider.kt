/*
 * Looks up stored hash-to-tile mappings for a batch of hashed ids.
 */
package com.pelsaza.android.ble.privatetileid

import com.pelsaza.android.data.table.PrivateIdHashMapping

interface PrivateIdHashMappingProvider {
    fun findMappings(hashes: List<String>): ArrayList<PrivateIdHashMapping>
}
