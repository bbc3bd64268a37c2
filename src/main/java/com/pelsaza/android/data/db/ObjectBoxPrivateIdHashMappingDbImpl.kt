/*
 * Keeps private-ID hash mappings in an ObjectBox box, turning incoming PrivateIdHashMapping
 * records into ObjectBox entities and reading them back by hashed tile UUID or tile UUID. The box
 * comes from a BoxStore that is only provided lazily, so nothing touches the store until the first
 * call. All string matches are case-sensitive.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.objectbox.table.ObjectBoxPrivateIdHashMapping
import com.pelsaza.android.data.objectbox.table.ObjectBoxPrivateIdHashMapping_
import com.pelsaza.android.data.table.PrivateIdHashMapping
import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

class ObjectBoxPrivateIdHashMappingDbImpl(
    private val boxStoreLazy: Lazy<BoxStore>
) : PrivateIdHashMappingDb {

    /**
     * Read through the Dagger Lazy each time; the store is created on the first get and the same
     * instance is returned afterwards.
     */
    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val box: Box<ObjectBoxPrivateIdHashMapping> by lazy {
        boxStore.boxFor(ObjectBoxPrivateIdHashMapping::class.java)
    }

    override fun save(hashMappings: List<PrivateIdHashMapping>) {
        // A mapping with a null tileUuid or counter is dropped without error: given three inputs
        // where one has no counter, two rows are put.
        box.put(hashMappings.mapNotNull { hash ->
            val tileUuid = hash.tileUuid ?: return@mapNotNull null
            val counter = hash.counter ?: return@mapNotNull null
            ObjectBoxPrivateIdHashMapping(tileUuid, hash.hashedTileUuid, counter)
        })
    }

    override fun getHashMappings(hashTileUuids: List<String>): List<ObjectBoxPrivateIdHashMapping> {
        return box.query()
            .apply {
                `in`(
                    ObjectBoxPrivateIdHashMapping_.hashedTileUuid,
                    hashTileUuids.toTypedArray(),
                    QueryBuilder.StringOrder.CASE_SENSITIVE
                )
            }
            .build()
            .find()
    }

    /**
     * Reads only the tileUuid column with distinct, so a tile with several mappings is listed
     * once.
     */
    override fun getTileIds(): List<String> {
        return box.query()
            .build()
            .property(ObjectBoxPrivateIdHashMapping_.tileUuid)
            .distinct()
            .findStrings()
            .toList()
    }

    override fun getPrivateIdCount(tileId: String): Int {
        return box.query()
            .equal(
                ObjectBoxPrivateIdHashMapping_.tileUuid,
                tileId,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .build()
            .count()
            .toInt()
    }

    override fun clearAll() = box.removeAll()

    override fun clearForTileIds(vararg tileIds: String) {
        // With no ids nothing can match, so no query is built or run.
        if (tileIds.isEmpty()) {
            return
        }

        box.query()
            .apply {
                `in`(
                    ObjectBoxPrivateIdHashMapping_.tileUuid,
                    tileIds,
                    QueryBuilder.StringOrder.CASE_SENSITIVE
                )
            }
            .build()
            .remove()
    }
}
