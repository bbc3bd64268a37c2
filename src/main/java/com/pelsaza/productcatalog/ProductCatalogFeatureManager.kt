/*
 * Registers the product_catalog feature bundle, whose only default sets unpublished to false, and
 * listens for its own feature updates. An update naming product_catalog resets the persistor's
 * last-modified timestamp to 0, and updates for any other name are ignored.
 */
package com.pelsaza.productcatalog

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureUpdateListener
import com.pelsaza.featureflags.UpdateSupportedFeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.pelsaza.productcatalog.api.ProductCatalogPersistor

class ProductCatalogFeatureManager(
    featureFlagManager: FeatureFlagManager, defaultFeatureStore: DefaultFeatureFlagDataStore,
    featureFlagUpdater: FeatureFlagUpdater,
    private val productCatalogPersistor: ProductCatalogPersistor
) : UpdateSupportedFeatureManager(
    "product_catalog", featureFlagManager,
    defaultFeatureStore, featureFlagUpdater
), FeatureUpdateListener {

    init {
        // Adding itself to the inherited listeners makes onFeatureUpdated receive this manager's
        // update callbacks.
        listeners += this
    }

    override fun defineDefaults(features: FeatureBundle) {
        features.putBoolean("unpublished", false)
    }

    override fun onFeatureUpdated(featureName: String) {
        // The subject is the constant and the branch is featureName, so the reset runs only when
        // featureName equals product_catalog.
        when ("product_catalog") {
            featureName -> productCatalogPersistor.lastModifiedTimestamp = 0L
            else -> Unit
        }
    }
}
