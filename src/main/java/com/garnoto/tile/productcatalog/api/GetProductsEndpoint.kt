/*
 * Declares a Retrofit GET on the products path that returns the catalog as a one-shot RxJava
 * Single; each call sends three signing headers and four query filters.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

@Keep
interface GetProductsEndpoint {

    @GET("products")
    fun getTileProductsCatalog(
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Query("last_modified_timestamp") lastModifiedTimestampFromServer: Long,
        @Query("locale") locale: String,
        @Query("image_density") density: String,
        @Query("unpublished") unpublished: Boolean
    ): Single<GetProductsResponse>

    companion object {
        // Format pattern in which the %s value is followed by /products, matching the path of the
        // GET above.
        const val ENDPOINT_PATTERN = "%s/products"
    }

}
