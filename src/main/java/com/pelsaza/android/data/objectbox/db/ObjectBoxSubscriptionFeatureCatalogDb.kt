/*
 * Keeps the stored subscription features in step with an incoming list and exposes them as a plain
 * list or as a query stream. A sync runs in one BoxStore transaction. It maps each stored tier to
 * its row id and gives that id to the incoming feature with the same tier, so the put overwrites
 * the row. Rows whose tier is absent from the input are removed, and the coverage level db is then
 * asked to clean up. The box and store are resolved lazily on first use.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.SubscriptionFeatureCatalogDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxSubscriptionFeature
import com.pelsaza.android.data.table.SubscriptionFeature
import io.objectbox.BoxStore
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import com.pelsaza.utils.rx.share as shareRefCount

internal class ObjectBoxSubscriptionFeatureCatalogDb(
    private val boxStoreLazy: dagger.Lazy<BoxStore>,
    private val objectBoxCoverageLevelDb: ObjectBoxCoverageLevelDb
) : SubscriptionFeatureCatalogDb {
    private val box
            by lazy { boxStore.boxFor(ObjectBoxSubscriptionFeature::class.java) }
    private val boxStore get() = boxStoreLazy.get()

    /**
     * defer builds the query only when the stream is subscribed, so creating this class does not
     * touch the box or the store.
     */
    private val _subscriptionFeatureObservable: Observable<List<SubscriptionFeature>> =
        Observable.defer<List<SubscriptionFeature>> { RxQuery.observable(box.query().build()) }.shareRefCount()

    private fun buildObjectBoxSubscriptionFeature(
        subscriptionFeature: SubscriptionFeature,
        dbId: Long
    ): ObjectBoxSubscriptionFeature {
        val objectBoxSubscriptionFeature = ObjectBoxSubscriptionFeature(
            tier = subscriptionFeature.tier,
            dbId = dbId
        ).also {
            // Attaching the new object to the box lets its coverageLevels relation be changed
            // before it is put.
            box.attach(it)
            with(it.coverageLevels) {
                // clear followed by addAll replaces the relation's contents with whatever
                // createOrUpdate returns, rather than merging them.
                clear()
                addAll(objectBoxCoverageLevelDb.createOrUpdate(subscriptionFeature.coverageLevels))
            }
        }
        return objectBoxSubscriptionFeature
    }

    private fun syncSubscriptionFeatureInTx(subscriptionFeatures: List<SubscriptionFeature>) {
        // Example: stored rows are A(id 1) and B(id 2), and the input is A and C. A reuses id 1
        // and C gets 0, so the put inserts C as a new row. B(2) is left in the map and is removed
        // below. A repeated incoming tier gets 0 the second time, because its entry was already
        // removed from the map.
        val tieredFeaturesMap =
            box.all.associateTo(LinkedHashMap()) { featureTier ->
                Pair(
                    featureTier.tier,
                    featureTier.dbId
                )
            }

        val subscriptionFeaturesList = subscriptionFeatures.map { subscriptionFeature ->
            buildObjectBoxSubscriptionFeature(
                subscriptionFeature,
                tieredFeaturesMap.remove(subscriptionFeature.tier) ?: 0
            )
        }

        box.remove(*tieredFeaturesMap.values.toLongArray())
        box.put(subscriptionFeaturesList)
        // Runs after the put and inside the same transaction, so it sees the new coverage links.
        objectBoxCoverageLevelDb.cleanUpDatabase()
    }

    override fun getSubscriptionFeatures(): List<SubscriptionFeature> = box.all

    override fun observeSubscriptionFeatures(): Observable<List<SubscriptionFeature>> =
        _subscriptionFeatureObservable

    override fun syncSubscriptionFeature(subscriptionFeatures: List<SubscriptionFeature>) {
        // Running in one transaction makes the removals, the puts and the cleanup commit together.
        boxStore.runInTx { syncSubscriptionFeatureInTx(subscriptionFeatures) }
    }
}
