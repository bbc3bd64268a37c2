/*
 * Retrofit definition of a PUT to tiles/diagnostics that sends the diagnostics list as the body,
 * with client UUID, timestamp and signature headers; callers execute the returned Call themselves.
 */
package com.garnoto.tile.diagnostics

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

interface PutTileDiagnostics {
    @PUT("tiles/diagnostics")
    fun reportDiagnostics(
        @Header("tile_client_uuid") headerClientUuid: String?,
        @Header("tile_request_timestamp") timeStamp: String?,
        @Header("tile_request_signature") requestSignature: String?,
        @Body listOfDiagnostics: List<NetworkDiagnostic>
    ): Call<Void>
}
