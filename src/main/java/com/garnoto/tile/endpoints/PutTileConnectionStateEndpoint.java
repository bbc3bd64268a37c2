/*
 * Retrofit interface that reports a tile's connection and ring state as a multipart PUT. The
 * callback receives Retrofit's raw response rather than a parsed body.
 */
package com.garnoto.tile.endpoints;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;

public interface PutTileConnectionStateEndpoint {
    static final String ENDPOINT_PATTERN = "%s/tiles/connection/%s";

    /**
     * client_uuid is sent twice, as a header and as a form part, from two separate arguments.
     * event_timestamp is sent as a long part.
     */
    @Multipart
    @PUT("/tiles/connection/{tileUuid}")
    void putTileConnectionState(
            @Path("tileUuid") String tileUuid,
            @Header("tile_client_uuid") String client_uuid,
            @Header("tile_request_timestamp") String request_timestamp,
            @Header("tile_request_signature") String request_signature,
            @Part("connection_state") String connection_state,
            @Part("ring_state") String ring_state,
            @Part("client_uuid") String client_uuid_part,
            @Part("event_timestamp") long event_timestamp,
            // json response object
            Callback<Response> feedbackCallback);
}
