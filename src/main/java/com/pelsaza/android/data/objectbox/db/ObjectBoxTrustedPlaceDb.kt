/*
 * Keeps TrustedPlace records in an ObjectBox box behind TrustedPlaceDb, matching each record's
 * string id to the numeric dbId that ObjectBox stores it under. Operations that read and then
 * write run inside a BoxStore transaction through companion helpers. The helpers take this
 * instance so they can reach its private box. getTrustedPlaces hands out one shared observable of
 * the whole box.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.TrustedPlaceDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxTrustedPlace
import com.pelsaza.android.data.objectbox.table.ObjectBoxTrustedPlace_
import com.pelsaza.android.data.table.TrustedPlace
import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder.StringOrder
import io.objectbox.rx.RxQuery
import io.reactivex.Observable

/**
 * An ObjectBox DB for TrustedPlaces
 */
class ObjectBoxTrustedPlaceDb(
    private val boxStoreLazy: Lazy<BoxStore>
) : TrustedPlaceDb {

    /**
     * Resolved from the Dagger Lazy on every access, so the store is not touched until the first
     * database call.
     */
    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val trustedPlaceBox: Box<ObjectBoxTrustedPlace> by lazy {
        boxStore.boxFor(ObjectBoxTrustedPlace::class.java)
    }

    override fun clear() = trustedPlaceBox.removeAll()

    /**
     * findUnique gives null when no record matches and throws if more than one stored record has
     * this id.
     */
    override fun getTrustedPlace(id: String?): TrustedPlace? = if (id == null) null
    else trustedPlaceBox.query()
        .equal(ObjectBoxTrustedPlace_.id, id, StringOrder.CASE_SENSITIVE)
        .build().findUnique()

    override fun getTrustedPlacesList(): List<TrustedPlace> = trustedPlaceBox.all

    override fun removeTrustedPlace(id: String) {
        trustedPlaceBox
            .query()
            .equal(ObjectBoxTrustedPlace_.id, id, StringOrder.CASE_SENSITIVE)
            .build().remove()
    }

    override fun saveTrustedPlace(trustedPlace: TrustedPlace) {
        boxStore.runInTx { runSaveTrustedPlace(this, trustedPlace) }
    }

    override fun syncTrustedPlaces(trustedPlaces: List<TrustedPlace>) {
        boxStore.runInTx { runSyncTrustedPlaces(this, trustedPlaces) }
    }

    override fun getTrustedPlaces(): Observable<List<TrustedPlace>> = trustedPlaces

    /**
     * defer builds the query only on subscription, and distinctUntilChanged drops a list equal to
     * the previous one. map { it } only widens the element type to TrustedPlace.
     */
    private val trustedPlaces: Observable<List<TrustedPlace>> =
        Observable.defer { RxQuery.observable(trustedPlaceBox.query().build()) }
            .distinctUntilChanged()
            .map { it }

    companion object {
        /**
         * Example: with {a→1, b→2} stored and [a, c] incoming, a is put with dbId 1 and c with 0,
         * which ObjectBox inserts as a new object. b stays in the map and is deleted. A repeated
         * id in the list finds no entry the second time and is inserted again.
         */
        fun runSyncTrustedPlaces(db: ObjectBoxTrustedPlaceDb, trustedPlaces: List<TrustedPlace>) {
            val markedForRemoval = db.trustedPlaceBox.all
                .map { it.id to it.dbId }.toMap().toMutableMap()
            db.trustedPlaceBox.put(
                trustedPlaces
                    .map {
                        val id = markedForRemoval.remove(it.id) ?: 0L
                        ObjectBoxTrustedPlace.fromTrustedPlace(id, it)
                    }
            )
            // places stored before but missing from the new list are deleted
            db.trustedPlaceBox
                .query()
                .`in`(ObjectBoxTrustedPlace_.id, markedForRemoval.keys.toTypedArray(), StringOrder.CASE_SENSITIVE)
                .build()
                .remove()
        }

        /**
         * Reuses the dbId of the stored record with the same id so put overwrites it; 0 when none
         * is stored makes put insert a new object.
         */
        fun runSaveTrustedPlace(db: ObjectBoxTrustedPlaceDb, trustedPlace: TrustedPlace) {
            val dbId = db.trustedPlaceBox
                .query()
                .equal(ObjectBoxTrustedPlace_.id, trustedPlace.id, StringOrder.CASE_SENSITIVE)
                .build()
                .findUnique()
                ?.dbId ?: 0L

            db.trustedPlaceBox.put(ObjectBoxTrustedPlace.fromTrustedPlace(dbId, trustedPlace))
        }
    }

}
