/*
 * Stores tile id to hashed tile id mappings with counters in an ObjectBox box and answers lookups
 * by either id, matching strings ignoring case. Saves drop incomplete mappings before a single
 * batch put.
 */
package com.garnoto.tile.privatetileid

import com.pelsaza.android.data.db.PrivateIdHashMappingDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxPrivateIdHashMapping
import com.pelsaza.android.data.objectbox.table.ObjectBoxPrivateIdHashMapping_
import com.pelsaza.android.data.table.PrivateIdHashMapping
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

class ObjectBoxPrivateIdHashMappingDbImpl(
    boxStore: BoxStore
) : PrivateIdHashMappingDb {
    val box: Box<ObjectBoxPrivateIdHashMapping> = boxStore.boxFor(ObjectBoxPrivateIdHashMapping::class.java)

    override fun clearAll() {
        box.removeAll()
    }

    override fun clearForTileIds(vararg tileIds: String) {
        // Returns early on no ids, so no query runs with an empty in-list.
        if (tileIds.isEmpty()) return
        // Case-insensitive matching also removes rows whose ids differ only in letter case.
        box.query().`in`(ObjectBoxPrivateIdHashMapping_.tileUuid, tileIds, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().remove()
    }

    override fun getHashMappings(hashTileUuids: List<String>): List<ObjectBoxPrivateIdHashMapping> {
        return box.query().`in`(ObjectBoxPrivateIdHashMapping_.hashedTileUuid, hashTileUuids.toTypedArray(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().find()
    }

    override fun getPrivateIdCount(tileId: String): Int {
        // Counts rows for the tile id, ignoring case, and narrows the Long count to Int.
        return box.query().equal(ObjectBoxPrivateIdHashMapping_.tileUuid, tileId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().count().toInt()
    }

    override fun getTileIds(): List<String> {
        // Reads only the tileUuid property with distinct, so each tile id appears once however
        // many mappings it has.
        return box.query().build().property(ObjectBoxPrivateIdHashMapping_.tileUuid)
            .distinct().findStrings().toList()
    }

    override fun save(hashMappings: List<PrivateIdHashMapping>) {
        // Mappings without a tile id or counter are skipped
        val mappings = hashMappings.mapNotNull { mapping ->
            mapping.tileUuid?.let { tileUuid ->
                mapping.counter?.let { counter ->
                    ObjectBoxPrivateIdHashMapping(
                        tileUuid,
                        mapping.hashedTileUuid,
                        counter
                    )
                }
            }
        }
        // All converted rows are written in one put call.
        box.put(mappings)
    }
}
