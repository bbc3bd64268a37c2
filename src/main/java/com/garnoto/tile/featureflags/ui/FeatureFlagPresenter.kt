/*
 * Builds the rows for the view; refreshView puts a reset row on top of a freshly built list and
 * needs the view to be set first.
 */
package com.garnoto.tile.featureflags.ui

import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter.FeatureItem
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import javax.inject.Inject

class FeatureFlagPresenter @Inject constructor(
    val storeManager: FeatureStoreManager,
    val dataAdapter: FeatureFlagDataAdapter
) : BaseMvpPresenter<FeatureFlagView?>() {

    /**
     * Built once at construction without the reset row; the search listener replaces it with the
     * filtered rows.
     */
    var items: ArrayList<FeatureItem> = ArrayList(dataAdapter.getFeatureItems())

    fun refreshView() {
        view!!.setFeatureItems(ArrayList(listOf(FeatureItem.ResetFeatureItem()) + dataAdapter.getFeatureItems()))
    }
}
