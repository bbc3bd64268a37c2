package com.garnoto.tile.pushnotification

import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.productcatalog.ProductCatalogManager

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
}
