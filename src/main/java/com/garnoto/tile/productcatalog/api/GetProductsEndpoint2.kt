/*
 * Declares a Retrofit GET on products carrying client id, timestamp and signature headers plus
 * last-modified, locale and unpublished query parameters, emitting one response.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

@Keep
interface GetProductsEndpoint2 {

    @GET("products")
    fun getTileProductsCatalog(
        @Header("tile_client_uuid") clientUUID: String?,
        @Header("tile_request_timestamp") timestamp: String?,
        @Header("tile_request_signature") signature: String?,
        @Query("last_modified_timestamp") lastModifiedTimestamp: Long,
        @Query("locale") locale: String,
        @Query("unpublished") unpublished: Boolean
    ): Single<GetProductsResponse>

    companion object {
        // The %s placeholder takes a prefix that goes before /products.
        const val ENDPOINT_PATTERN = "%s/products"
    }
}
