/*
 * Retrofit declaration of the eligibility banner GET; its three header values come from the signed
 * header fields that BatteryShipmentApi builds.
 */
package com.garnoto.tile.replacements.net

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface EligibilityBannerEndpoint {
    @GET("users/battery_shipment/eligibility/banner")
    fun getEligibilityBanner(
        @Header("tile_client_uuid") clientUuid: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String
    ): Single<EligibilityBannerResponse>
}
