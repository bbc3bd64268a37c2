/*
 * Retrofit description of the oauth status GET. Each request carries the client uuid, timestamp
 * and signature as headers, and Retrofit leaves out any header whose value is null.
 */
package com.garnoto.tile.smarthome.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface OauthStatusEndpoint {
    @GET("users/{userUuid}/oauth/status")
    fun getOauthStatus(
        @Path("userUuid") userUuid: String,
        @Header("tile_client_uuid") clientUuidHeader: String?,
        @Header("tile_request_timestamp") requestTimestampHeader: String?,
        @Header("tile_request_signature") requestSignatureHeader: String?
    ): Single<OauthStatusResponse>

    companion object {
        // Pattern handed to getHeaderFields with the user uuid; its tail mirrors the @GET path
        // above.
        const val ENDPOINT_PATTERN = "%s/users/%s/oauth/status"
    }
}
