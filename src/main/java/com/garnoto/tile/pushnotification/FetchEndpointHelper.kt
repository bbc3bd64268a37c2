package com.garnoto.tile.pushnotification

import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.productcatalog.ProductCatalogManager
import timber.log.Timber

class FetchEndpointHelper(
    appPoliciesManager: AppPoliciesManager,
    tileWorkManager: TileWorkManager,
    val productCatalogManager: ProductCatalogManager
) {
    /**
     * Exposes the managers only through their narrower delegate and interface types, so callers
     * cannot reach the rest of them.
     */
    val appPoliciesDelegate: AppPoliciesDelegate = appPoliciesManager
    val jobManager: JobManager = tileWorkManager

    /**
     * A "FETCH" push names the resource the server wants refreshed; that resource is fetched
     * again. No file shows the endpoint names the server sends: "app_policies" and
     * "product_catalog" are this build's reading of them.
     */
    fun fetchResource(endpoint: String) {
        when (endpoint) {
            "app_policies" -> appPoliciesDelegate.fetchPolicies()
            "product_catalog" -> productCatalogManager.fetchProductData()
            else -> Timber.w("fetchResource: unknown endpoint=$endpoint")
        }
    }
}
