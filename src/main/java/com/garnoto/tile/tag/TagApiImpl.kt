/*
 * Implements TagApi on ApiBase. Each call first asks getHeaderFields for a client uuid, timestamp
 * and signature made from a path pattern and the tile id. It then gets a Retrofit service from
 * networkDelegate.getS3Service, sends the request, and copies the raw status code, message, body
 * and error-body text into an ApiResponse.
 */
package com.garnoto.tile.tag

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.network.responses.ApiResponse
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.productcatalog.api.GetProductEndpoint

class TagApiImpl(
    networkDelegate: NetworkDelegate,
    authenticationDelegate: AuthenticationDelegate,
    tileClock: TileClock,
) : ApiBase(
    authenticationDelegate,
    networkDelegate,
    tileClock,
), TagApi {

    override suspend fun addTag(tileId: String, hwVersion: String): ApiResponse<TagEndpoint.TagResponse> {
        // The pattern mirrors the endpoint's tiles/{tileUuid} path, with tileId as its argument.
        val headerFields = getHeaderFields(
            "%s/tiles/%s",
            tileId
        )

        val endpoint = networkDelegate.getS3Service(TagEndpoint::class.java)
        // tileId goes twice: as the URL path segment and as the tile_uuid multipart part.
        val response = endpoint.addTag(
            tileId,
            headerFields.clientUuid,
            headerFields.timestamp,
            headerFields.signature,
            tileId,
            hwVersion
        )
        // For an unsuccessful response Retrofit gives a null body, so responseData is null and
        // errorBody carries the server text; string() reads the error body once.
        return ApiResponse(
            statusCode = response.raw().code,
            isSuccessful = response.isSuccessful,
            message = response.raw().message,
            responseData = response.body(),
            errorBody = response.errorBody()?.string()
        )
    }

    override suspend fun getProductData(
        tileId: String,
        hardwareVersion: String,
    ): ApiResponse<GetProductEndpoint.GetProductResourceResponse> {
        // The signature covers the product-code path the request targets, with tileId;
        // hardwareVersion is not among its arguments.
        val headerFields = getHeaderFields(
            "%s/products/code/%s",
            tileId
        )

        // A local endpoint interface is used, though its response type comes from the product
        // catalog library.
        val endpoint = networkDelegate.getS3Service(TagGetProductEndpoint::class.java)
        val response = endpoint.getTagProduct(
            tileId,
            headerFields.clientUuid,
            headerFields.timestamp,
            headerFields.signature,
            hardwareVersion
        )
        // Same mapping as addTag, so callers read both responses alike.
        return ApiResponse(
            statusCode = response.raw().code,
            isSuccessful = response.isSuccessful,
            message = response.raw().message,
            responseData = response.body(),
            errorBody = response.errorBody()?.string()
        )
    }
}
