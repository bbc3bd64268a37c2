/*
 * Suspending network calls for tags: registering a tile id with its hardware version, and fetching
 * product data for it, each wrapped in ApiResponse.
 */
package com.garnoto.tile.tag

import com.pelsaza.android.network.responses.ApiResponse
import com.pelsaza.productcatalog.api.GetProductEndpoint

interface TagApi {
    suspend fun addTag(tileId: String, hwVersion: String): ApiResponse<TagEndpoint.TagResponse>
    suspend fun getProductData(tileId: String, hardwareVersion: String): ApiResponse<GetProductEndpoint.GetProductResourceResponse>
}
