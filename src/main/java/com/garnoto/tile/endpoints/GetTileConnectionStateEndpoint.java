/*
 * Retrofit interface that reads one tile's connection state asynchronously. The client uuid,
 * request timestamp and signature travel as headers. The reply is parsed into Response, whose
 * result holds the state fields.
 */
package com.garnoto.tile.endpoints;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

public interface GetTileConnectionStateEndpoint {
/**
 * Given a base prefix and the tile uuid, this formats to the prefix followed by the same
 * /tiles/connection/{tileUuid} path as the annotation below.
 */
static final String ENDPOINT_PATTERN = "%s/tiles/connection/%s";


    @GET("/tiles/connection/{tileUuid}")
    void getTilesDetails(
            @Path("tileUuid") String tile_uuid,
            @Header("tile_client_uuid") String client_uuid,
            @Header("tile_request_timestamp") String request_timestamp,
            @Header("tile_request_signature") String request_signature,
            // json response object
            Callback<Response> feedbackCallback);

    public static class Result {
        public String client_uuid;
        public String email;
        public String user_device_name;
        public String tile_uuid;
        public String connection_state;
        public String ring_state;
        public long event_timestamp;
    }

    public static class Response {
        public int version;
        public int revision;
        public int result_code;
        public String timestamp;
        public Result result;
    }

}
