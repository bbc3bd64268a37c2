/*
 * Retrofit GET for a tile's product data: the tile id fills the code slot of the path, hw_version
 * is a query parameter, and the same three signing headers as the POST go with it.
 */
package com.garnoto.tile.tag

import androidx.annotation.Keep
import com.pelsaza.productcatalog.api.GetProductEndpoint
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

@Keep
interface TagGetProductEndpoint {
    @GET("products/code/{tileUuid}")
    suspend fun getTagProduct(
        @Path("tileUuid") tileId: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Query("hw_version") hardwareVersion: String,
    ): Response<GetProductEndpoint.GetProductResourceResponse>

    companion object
}
