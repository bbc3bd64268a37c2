/*
 * Retrofit PUT to the shipment address path that sends only the three signing headers and no body,
 * and parses the reply into PutAddressResponse.
 */
package com.garnoto.tile.replacements.net

import io.reactivex.Single
import retrofit2.http.Header
import retrofit2.http.PUT

interface PutAddressEndpoint {
    @PUT("users/battery_shipment/address")
    fun putAddress(
        @Header("tile_client_uuid") clientUuid: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String
    ): Single<PutAddressResponse>
}
