/*
 * Keeps UserNodeRelation records in an ObjectBox box behind UserNodeRelationDb, mapping each
 * record's string id to the numeric dbId ObjectBox stores it under. saveRelations upserts the
 * given relations and leaves the others alone. synchronizeUserNodeRelations makes the box match
 * the given set exactly, and both run their companion helper in one BoxStore transaction. Lookups
 * query the box directly, and one shared observable re-emits the whole box.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.UserNodeRelationDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxUserNodeRelation
import com.pelsaza.android.data.objectbox.table.ObjectBoxUserNodeRelation_
import com.pelsaza.android.data.table.UserNodeRelation
import com.pelsaza.android.log.CrashlyticsLogger
import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.exception.UniqueViolationException
import io.objectbox.query.QueryBuilder.StringOrder
import io.objectbox.rx.RxQuery
import io.reactivex.Observable

class ObjectBoxUserNodeRelationDb(
    private val boxStoreLazy: Lazy<BoxStore>
) : UserNodeRelationDb {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val box: Box<ObjectBoxUserNodeRelation> by lazy {
        boxStore.boxFor(ObjectBoxUserNodeRelation::class.java)
    }

    override fun clear() = box.removeAll()

    override fun saveRelations(userNodeRelations: Set<UserNodeRelation>) {
        boxStore.runInTx { runSaveRelations(this, userNodeRelations) }
    }

    override fun synchronizeUserNodeRelations(userNodeRelations: Set<UserNodeRelation>) {
        boxStore.runInTx { runSynchronizeUserNodeRelations(this, userNodeRelations) }
    }

    override fun getUserNodeRelation(id: String): UserNodeRelation? {
        return box
            .query()
            .equal(ObjectBoxUserNodeRelation_.id, id, StringOrder.CASE_SENSITIVE)
            .build()
            .findFirst()
    }

    /**
     * Returns every relation stored for the node, or an empty list when there are none.
     */
    override fun getUserNodeRelationsByNodeId(nodeId: String) = box
        .query()
        .equal(ObjectBoxUserNodeRelation_.nodeId, nodeId, StringOrder.CASE_SENSITIVE)
        .build()
        .find()

    override fun getRelationsObservable(): Observable<List<UserNodeRelation>> = relationsObservable

    /**
     * defer delays building the query until subscription, and map { it } only widens the element
     * type from the ObjectBox entity to UserNodeRelation.
     */
    private val relationsObservable: Observable<List<UserNodeRelation>> =
        Observable.defer { RxQuery.observable(box.query().build()) }
            .distinctUntilChanged()
            .map { it }

    companion object {
        fun runSynchronizeUserNodeRelations(
            db: ObjectBoxUserNodeRelationDb,
            userNodeRelations: Set<UserNodeRelation>
        ) {
            // Example: with {r1→3, r2→4} stored and {r1, r5} incoming, r1 reuses dbId 3 and r5
            // gets 0 and is inserted. dbId 4 stays in the map and is removed below.
            val markedForRemoval = db.box.all
                .map { it.id to it.dbId }.toMap().toMutableMap()

            // keeps only the first relation for each id
            val noDupes: List<UserNodeRelation> =
                userNodeRelations
                    .fold(mutableSetOf<String>() to mutableListOf<UserNodeRelation>()) {
                        (noDupeIds, noDupes), userNodeRelation ->

                        if(noDupeIds.add(userNodeRelation.id)) {
                            // Only the first relation seen for each id is kept, so the put below
                            // never receives two objects with the same id from this input.
                            noDupes.add(userNodeRelation)
                        }
                        noDupeIds to noDupes
                    }
                    .second

            val objectBoxRelations = noDupes
                .map {
                    val id = markedForRemoval.remove(it.id) ?: 0L
                    ObjectBoxUserNodeRelation(
                        it.id,
                        it.nodeId,
                        it.userId,
                        it.otherUserId,
                        it.mode,
                        it.lastModifiedTimestamp,
                        id
                    )
                }

            db.box.remove(*markedForRemoval.values.toLongArray())

            // If put breaks a unique constraint, the full input set is logged for crash reports
            // and the exception is rethrown, so runInTx aborts the transaction and the removal
            // above is not committed.
            try {
                db.box.put(objectBoxRelations)
            } catch (e: UniqueViolationException) {
                CrashlyticsLogger.log("userNodeRelations with uniqueness violation:")
                userNodeRelations.forEach {
                    CrashlyticsLogger.log("  $it")
                }
                throw e
            }
        }

        fun runSaveRelations(
            db: ObjectBoxUserNodeRelationDb,
            userNodeRelations: Set<UserNodeRelation>
        ) {
            // Unlike the sync path, this one removes duplicates from nothing and deletes nothing.
            // Each relation reuses the dbId stored for its id so put overwrites it, and 0 inserts
            // a new object.
            val currentRelations = db.box.all.map { it.id to it.dbId }.toMap()

            db.box.put(userNodeRelations.map {
                val dbId = currentRelations[it.id] ?: 0L
                ObjectBoxUserNodeRelation(
                    it.id,
                    it.nodeId,
                    it.userId,
                    it.otherUserId,
                    it.mode,
                    it.lastModifiedTimestamp,
                    dbId
                )
            })
        }


    }
}
