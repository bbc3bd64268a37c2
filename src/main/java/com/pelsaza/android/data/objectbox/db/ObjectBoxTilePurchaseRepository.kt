package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.TilePurchaseRepository
import com.pelsaza.android.data.objectbox.table.ObjectBoxTilePurchase
import com.pelsaza.android.data.objectbox.table.ObjectBoxTilePurchase_
import com.pelsaza.android.data.table.TilePurchase
import com.pelsaza.android.log.CrashlyticsLogger
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder.StringOrder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber

/**
 * ObjectBox DB backed implementation of [TilePurchaseRepository]
 */
class ObjectBoxTilePurchaseRepository(private val boxStoreLazy: dagger.Lazy<BoxStore>) :
    TilePurchaseRepository {
    private val box by lazy { boxStore.boxFor(ObjectBoxTilePurchase::class.java) }
    /**
     * A PublishSubject replays nothing, so subscribers get only lists emitted by syncPurchases
     * after they subscribe.
     */
    private val subject: Subject<List<TilePurchase>> = PublishSubject.create<List<TilePurchase>>().toSerialized()
    private val boxStore get() = boxStoreLazy.get()

    override fun clear() {
        box.removeAll()
    }

    override fun createTilePurchase(token: String, sku: String): TilePurchase {
        // New purchases start with hasBeenUploaded false, so they show up in
        // getPurchasesNotMarkedAsUploaded.
        return ObjectBoxTilePurchase(token, sku, false).apply { box.put(this) }
    }

    /**
     * Checks if [tilePurchase] is an [ObjectBoxTilePurchase] and returns it. Otherwise does a box
     * query (matching its token and sku) to retrieve it. If there are multiple
     * matches this might be buggy.
     */
    private fun castOrFind(tilePurchase: TilePurchase): ObjectBoxTilePurchase? {
        return if (tilePurchase is ObjectBoxTilePurchase) {
            tilePurchase
        } else {
            box.query()
                .equal(ObjectBoxTilePurchase_.token, tilePurchase.token, StringOrder.CASE_SENSITIVE)
                .equal(ObjectBoxTilePurchase_.sku, tilePurchase.sku, StringOrder.CASE_SENSITIVE)
                .build()
                .findFirst()
        }
    }

    override fun getAll(): List<TilePurchase> = box.all

    override fun getPurchasesNotMarkedAsUploaded(): List<TilePurchase> {
        // Both the query and a filter of box.all are computed. The filtered list is always
        // returned, and a size difference is only logged.
        val queryList: List<ObjectBoxTilePurchase> = box.query()
            .equal(ObjectBoxTilePurchase_.hasBeenUploaded, false)
            .build()
            .find()


        val allPurchases = box.all
        val nonMarkedAsUploadedPurchases = allPurchases.filter { !it.hasBeenUploaded }


        // Log when the query result doesn't match the filtered box.all result
        if (nonMarkedAsUploadedPurchases.size != queryList.size) {
            val queryListString = queryList.toString()
            val allListString = nonMarkedAsUploadedPurchases.toString()
            CrashlyticsLogger.logException(Exception("box.query: $queryListString does not match box.all $allListString"))
        }

        return nonMarkedAsUploadedPurchases
    }

    override fun getTilePurchases(): Observable<List<TilePurchase>> = subject

    override fun markPurchaseAsUploaded(tilePurchase: TilePurchase) {
        // With no stored match nothing is written and the failure is logged.
        castOrFind(tilePurchase)?.apply {
            hasBeenUploaded = true
            box.put(this)
        } ?: Timber.e("Error: Failure to mark purchase as uploaded")
    }


    /**
     * Syncs the purchases in DB with the input list of purchases. Only adds the purchases
     * not already in the DB. Always notifies Observable<List<Purchase>> upon return.
     */
    override fun syncPurchases(tilePurchases: List<TilePurchase>) {
        // Matched by token and sku, case-sensitively. Existing rows are left untouched, including
        // their upload flag. Each put commits on its own, so a duplicate later in the input finds
        // the row just created.
        tilePurchases.forEach { tilePurchase ->
            val result: TilePurchase? =
                box.query()
                    .equal(ObjectBoxTilePurchase_.token, tilePurchase.token, StringOrder.CASE_SENSITIVE)
                    .equal(ObjectBoxTilePurchase_.sku, tilePurchase.sku, StringOrder.CASE_SENSITIVE)
                    .build()
                    .findFirst()

            if (result == null) {
                createTilePurchase(tilePurchase.token, tilePurchase.sku)
            }
        }
        // Emits the whole box, not just the input, even when nothing was added.
        val purchases = box.all

        Timber.i(purchases.toString())

        // update our observable List<Purchase> so the rest of the app can know.
        subject.onNext(purchases)
    }
}
