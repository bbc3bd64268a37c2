/*
 * Declares a Retrofit PUT call that sends a ShippingAddressOptOutData body to a user's metadata
 * path, with client id, request timestamp and signature headers.
 */
package com.garnoto.tile.replacements.net

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface PutShippingAddressOptOutEndpoint {

    /**
     * Updates the user's shipping address opt-out metadata
     */
    @PUT("users/{userUuid}/metadata")
    fun putShippingAddressOptOut(
        @Path("userUuid") userUuid: String,
        @Header("tile_client_uuid") clientUuid: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Body shippingAddressOptOutData: ShippingAddressOptOutData
    ): Single<GenericTileServicesResponse>
}
