/*
 * Registers the product_catalog feature flag and its default values, and resets the catalog
 * persistor's last-modified timestamp to zero whenever that feature is updated. The constructor
 * adds this object to its own update listeners, so flag changes reach onFeatureUpdated.
 */
package com.garnoto.tile.productcatalog

import com.garnoto.tile.productcatalog.api.ProductCatalogPersistor
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureUpdateListener
import com.pelsaza.featureflags.UpdateSupportedFeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater

class ProductCatalogFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
    featureFlagUpdater: FeatureFlagUpdater,
    private val productCatalogPersistor: ProductCatalogPersistor
) : UpdateSupportedFeatureManager(
    "product_catalog",
    featureFlagManager,
    defaultFeatureStore,
    featureFlagUpdater
), FeatureUpdateListener {

    init {
        listeners.add(this)
    }

    override fun defineDefaults(bundle: FeatureBundle) {
        // The default is stored as the string false.
        bundle.values["unpublished"] = false.toString()
    }

    override fun onFeatureUpdated(featureName: String?) {
        // Updates to any other feature name, including null, are ignored.
        if ("product_catalog" != featureName) return

        productCatalogPersistor.lastModifiedTimestamp = 0L
    }
}
