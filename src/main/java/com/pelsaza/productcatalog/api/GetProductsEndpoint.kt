package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Retrofit reads these annotations by reflection at runtime, so the interface must survive
 * shrinking.
 */
@Keep
interface GetProductsEndpoint {

    // Retrieves the product catalog. The headers carry the client UUID, the request timestamp and the
    // request signature; last_modified_timestamp is the catalog version the client already has.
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
        // The single %s takes the base URL, giving base plus "/products"; this must match the @GET
        // path.
        const val ENDPOINT_PATTERN = "%s/products"
    }
}
