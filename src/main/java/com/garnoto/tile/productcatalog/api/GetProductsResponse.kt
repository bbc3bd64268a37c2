/*
 * Top-level body of the products call, wrapping the ProductCatalogResponse with version, revision,
 * timestamp and result code.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetProductsResponse(
    var version: Int,
    var revision: Int,
    var result: ProductCatalogResponse,
    var timestamp: String?,
    @SerializedName("result_code") var resultCode: Int = 0
)
