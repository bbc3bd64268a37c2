/*
 * Stores archetypes in ObjectBox keyed by code, each linked to an icon media resource.
 * synchronizeArchetypes replaces the stored set with the given one in a single transaction. Rows
 * whose code is still present keep their id and are overwritten, rows whose code is gone are
 * deleted, and new codes are inserted. Lookups by code ignore case.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.ArchetypeDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxArchetype
import com.pelsaza.android.data.objectbox.table.ObjectBoxArchetype_
import com.pelsaza.android.data.table.Archetype
import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

class ObjectBoxArchetypeDb(
    private val boxStoreLazy: Lazy<BoxStore>,
    private val objectBoxMediaResourceDb: ObjectBoxMediaResourceDb
) : ArchetypeDb {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val archetypeBox: Box<ObjectBoxArchetype> by lazy {
        boxStore.boxFor()
    }

    override fun getForCodes(codes: List<String>?): List<ObjectBoxArchetype> {
        return archetypeBox.query {
            // A null codes list is treated as an empty list of codes.
            `in`(ObjectBoxArchetype_.code, (codes ?: emptyList()).toTypedArray(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
            // For example, with codes [b, a], the row with code b gets index 0 and the row with
            // code a gets index 1, so b comes first.
            sort(compareBy { codes?.indexOf(it.code) }) // sorting according to codes list
        }.find()
    }

    override fun getAll(): List<ObjectBoxArchetype> {
        return archetypeBox.all
    }

    override fun synchronizeArchetypes(archetypes: Set<Archetype>) {
        boxStore.runInTx {
            // Maps unique ids to values
            // {code1: dbId1, code2: dbId2}
            val existingArchetypesIds = archetypeBox.all
                .fold(mutableMapOf<String, Long>()) { acc, objectBoxArchetype -> acc[objectBoxArchetype.code] = objectBoxArchetype.dbId; acc }

            // When codes repeat, only the first archetype met in the set's iteration order is
            // kept.
            val newArchetypes = archetypes.distinctBy { it.code } // filter code-duplicates
            val newObjectsToPut = mutableListOf<ObjectBoxArchetype>()
            for (newArchetype in newArchetypes) {
                // remove both looks up the id and drops it from the map. For example, with stored
                // {A:1, B:2} and input {B, C}, B reuses id 2, C gets 0 and is new, and A's id 1 is
                // left in the map to be deleted.
                val existingArchetypeId = existingArchetypesIds.remove(newArchetype.code)
                // An id of 0L makes put insert a new row, while a reused id makes it overwrite the
                // existing one.
                val newObjectBoxArchetype = buildObjectBoxArchetype(newArchetype, existingArchetypeId ?: 0L)
                newObjectsToPut += newObjectBoxArchetype
            }
            // Whatever ids are still in the map belong to codes absent from the input, so those
            // rows are deleted before the new objects are put.
            archetypeBox.remove(*existingArchetypesIds.values.toLongArray())
            archetypeBox.put(newObjectsToPut)
        }
    }

    private fun buildObjectBoxArchetype(newArchetype: Archetype, existingArchetypeId: Long): ObjectBoxArchetype {
        // The icon resource is created or updated first so it can become the relation target
        // below.
        val resource = objectBoxMediaResourceDb.createOrUpdate(newArchetype.icon)
        val newObjectBoxArchetype = ObjectBoxArchetype(
            newArchetype.code, newArchetype.displayName,
            newArchetype.description, newArchetype.tags, existingArchetypeId
        )
        // The entity is attached to the box before its icon relation target is set.
        archetypeBox.attach(newObjectBoxArchetype)
        newObjectBoxArchetype.iconToOne.target = resource
        return newObjectBoxArchetype
    }

    override fun clear() {
        archetypeBox.removeAll()
    }

    /**
     * A null code returns null without running a query. Otherwise findUnique returns null when no
     * code matches, ignoring case.
     */
    override fun getByCode(archetypeCode: String?): ObjectBoxArchetype? {
        return if (archetypeCode == null) {
            null
        } else {
            archetypeBox.query {
                equal(ObjectBoxArchetype_.code, archetypeCode, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            }.findUnique()
        }
    }
}
