/*
 * Gson-mapped catalog response envelope; result_code is read into resultCode alongside version,
 * revision, timestamp and result.
 */
package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetProductsResponse(
    var version: Int,
    var revision: Int,
    var result: ProductCatalogResponse,
    var timestamp: String?,
    @SerializedName("result_code")
    var resultCode: Int = 0
)
