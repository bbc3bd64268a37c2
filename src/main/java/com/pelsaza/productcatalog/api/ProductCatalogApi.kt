/*
 * Declares the product catalog API client, which hands authentication, network and clock delegates
 * straight to ApiBase and exposes display utilities and the feature manager as public properties.
 */
package com.pelsaza.productcatalog.api

import com.garnoto.tile.utils.DisplayUtils
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.productcatalog.ProductCatalogFeatureManager

class ProductCatalogApi(
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock,
    val displayUtils: DisplayUtils,
    val productCatalogFeatureManager: ProductCatalogFeatureManager
) : ApiBase(
    authenticationDelegate,
    networkDelegate,
    tileClock
)
