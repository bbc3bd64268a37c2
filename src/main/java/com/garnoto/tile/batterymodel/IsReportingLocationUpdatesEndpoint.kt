/*
 * Declares the Retrofit PUT for client metadata, with the client id in both path and header and
 * the timestamp and signature as headers. The returned Completable sends nothing until it is
 * subscribed.
 */
package com.garnoto.tile.batterymodel

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The client metadata call, carrying the reporting state.
 */
interface IsReportingLocationUpdatesEndpoint {
    /**
     * The body is sent as a JSON object built by the caller, here one boolean.
     */
    @PUT("clients/{client_id}/metadata")
    fun putIsReportingLocationUpdates(
        @Path("client_id") clientId: String,
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") headerTimestamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Body body: Map<String, Boolean>
    ): Completable
}
