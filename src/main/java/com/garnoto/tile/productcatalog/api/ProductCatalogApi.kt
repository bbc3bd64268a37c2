/*
 * Requests the product catalog from the server as a Single, after checking that a client UUID
 * exists. The request carries UUID, timestamp and signature headers built from the clock, a
 * versioned path and the UUID. It also sends the screen density and the "unpublished" feature
 * flag.
 */
package com.garnoto.tile.productcatalog.api

import com.garnoto.tile.utils.DisplayUtils
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.productcatalog.ProductCatalogFeatureManager

import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleError

class ProductCatalogApi(
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock,
    private val displayUtils: DisplayUtils,
    private val productCatalogFeatureManager: ProductCatalogFeatureManager
) : ApiBase(authenticationDelegate, networkDelegate, tileClock) {

    fun getProductsData(lastModifiedTimestampFromServer: Long, locale: String):
            Single<GetProductsResponse> {
        val clientUuid = authenticationDelegate.clientUuid
        // A null, empty or blank UUID ends here with a Single that fails when subscribed, so no
        // request is built.
        if (clientUuid.isNullOrBlank()) return SingleError(Functions.justCallable(Throwable("Cannot perform network request without clientUuid")))
        return networkDelegate.getService(GetProductsEndpoint::class.java).run {
            // If the app version is "v1", the path is "v1/products". It is used only to create the
            // headers and is not passed to the endpoint call.
            val path = String.format("%s/products", networkDelegate.getAppVersion())
            val display = displayUtils.getDensity()
            val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), path, clientUuid)
            getTileProductsCatalog(
                headers.clientUuid, headers.timestamp, headers.signature, lastModifiedTimestampFromServer, locale, display,
                productCatalogFeatureManager.getBoolean("unpublished")
            )
        }
    }
}
