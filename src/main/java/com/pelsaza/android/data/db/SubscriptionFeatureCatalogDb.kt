package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.SubscriptionFeature
import io.reactivex.Observable

interface SubscriptionFeatureCatalogDb {

    /**
     * Fetches list of [SubscriptionFeature] ordered by displayOrder.
     *
     * @return list of [SubscriptionFeature] or empty if no matching [SubscriptionFeature] is found
     */
    fun getSubscriptionFeatures(): List<SubscriptionFeature>

    /**
     * Observes changes in [SubscriptionFeature]s.
     *
     * @return [Observable] which emits a list of [SubscriptionFeature]s ordered by displayOrder
     */
    fun observeSubscriptionFeatures(): Observable<List<SubscriptionFeature>>

    /**
     * Takes a List, whereas the other synchronize methods take a Set. Order and duplicates
     * therefore reach the implementation unchanged.
     */
    fun syncSubscriptionFeature(subscriptionFeatures: List<SubscriptionFeature>)
}
