/*
 * Stores archetype groups in an ObjectBox box and reads them back by id. The store comes through a
 * Dagger Lazy and the box is created on first use. Reads return the stored entities themselves,
 * typed as ArchetypeGroup. synchronizeArchetypeGroups replaces the whole stored set in one
 * transaction and keeps each surviving row's dbId, so its put overwrites that row instead of
 * adding another.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.ArchetypeGroupDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxArchetypeGroup
import com.pelsaza.android.data.objectbox.table.ObjectBoxArchetypeGroup_
import com.pelsaza.android.data.table.ArchetypeGroup
import dagger.Lazy
import io.objectbox.BoxStore
import io.objectbox.kotlin.query

class ObjectBoxArchetypeGroupDb(
    private val boxStoreLazy : Lazy<BoxStore>
) : ArchetypeGroupDb {

    private val boxStore get() = boxStoreLazy.get()

    private val archetypeGroupBox by lazy { boxStore.boxFor(ObjectBoxArchetypeGroup::class.java) }

    /*
     * Helper Methods
     */
    private fun buildObjectBoxArchetypeGroup(
        newArchetypeGroup: ArchetypeGroup,
        dbId: Long
    ): ObjectBoxArchetypeGroup {
        // A dbId of 0 makes ObjectBox insert a new row on put, while an existing dbId makes put
        // overwrite that row.
        return ObjectBoxArchetypeGroup(
            id = newArchetypeGroup.id,
            displayName = newArchetypeGroup.displayName,
            archetypeCodes = newArchetypeGroup.archetypeCodes,
            code = newArchetypeGroup.code,
            dbId = dbId
        )
    }

    /*
     * READ
     */
    override fun getForIds(ids: List<Long>?): List<ArchetypeGroup> =
        archetypeGroupBox.query {
            // A null ids list queries with an empty array. The sort below reorders matches by
            // their position in ids: for ids [7, 3], the row with id 7 (index 0) comes before the
            // row with id 3 (index 1).
            `in`(ObjectBoxArchetypeGroup_.id, ids?.toLongArray() ?: longArrayOf())
            // Keep the order of the requested ids
            sort { a, b -> compareValues(ids?.indexOf(a.id), ids?.indexOf(b.id)) }
        }.find()

    override fun getById(archetypeId: Long?) : ArchetypeGroup? {
        // A null id returns null without querying, and findUnique also yields null when no row has
        // this id.
        if (archetypeId == null) return null
        return archetypeGroupBox.query {
            equal(ObjectBoxArchetypeGroup_.id, archetypeId)
        }.findUnique()
    }

    override fun clear() {
        archetypeGroupBox.removeAll()
    }

    override fun synchronizeArchetypeGroups(archetypeGroups: Set<ArchetypeGroup>) {
        boxStore.runInTx {
            val existingObjectBoxArchetypeGroupsMap = archetypeGroupBox.all
                .map { objectBoxArchetypeGroup ->
                    objectBoxArchetypeGroup.id to objectBoxArchetypeGroup.dbId
                }.toMap(mutableMapOf())

            // Remove any potential duplicates from being added to DB. This will keep the first one in the set.
            val uniqueArchetypeGroups = archetypeGroups.distinctBy { archetypeGroup -> archetypeGroup.id }

            val objectBoxArchetypeGroups = uniqueArchetypeGroups.map { newArchetypeGroup ->
                val existingDbId = existingObjectBoxArchetypeGroupsMap.remove(newArchetypeGroup.id)
                buildObjectBoxArchetypeGroup(
                    newArchetypeGroup = newArchetypeGroup,
                    dbId = existingDbId ?: 0
                )
            }

            // Entries still in the map belong to ids that are absent from the new set, so they are
            // deleted before the put. An empty input set removes every stored group.
            archetypeGroupBox.remove(*existingObjectBoxArchetypeGroupsMap.values.toLongArray())

            archetypeGroupBox.put(objectBoxArchetypeGroups)
        }
    }
}
