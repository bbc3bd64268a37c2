package com.pelsaza.android.network.api

import com.pelsaza.android.network.retrofit.Moshi

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Defines the api calls related to Anti-stalking
 */
interface BrinoTiaApiService {
    /**
     * Creates a session
     *
     * @param headerClientUuid The tile_client_uuid header value.
     * @param timeStamp The tile_request_timestamp header value.
     * @param requestSignature The tile_request_signature header value.
     * @param brinoTiaRequest The request body to be sent.
     */
    @Moshi
    @POST("anti_stalking/session")
    fun brinoTiaApiService(
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Body brinoTiaRequest: List<BrinoTiaRequest>
    ): Single<BrinoTiaResponse>
}
