/*
 * Fetches zones for a user with an asynchronous Retrofit GET whose last path segment is supplied
 * by the caller, filtered by a last-modified timestamp. Each Zone describes a circle for an entity
 * by latitude, longitude and radius.
 */
package com.garnoto.tile.endpoints;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GetZonesEndpoint {
    /**
     * Takes a prefix, the user UUID and the caller's segment, e.g. ("P","u1","zones") gives
     * "P/users/u1/zones".
     */
    String ENDPOINT_PATTERN = "%s/users/%s/%s";

    /**
     * lastModifiedTimestamp is a primitive, so it is always sent, with 0 sent as
     * last_modified_timestamp=0.
     */
    @GET("/users/{userUuid}/{zones}")
    void getZones(
            @Path("userUuid") String userUuid,
            @Path("zones") String zones,
            @Header("tile_client_uuid") String tileClientUuidHeader,
            @Header("tile_request_timestamp") String tileRequestTimestampHeader,
            @Header("tile_request_signature") String tileRequestSignatureHeader,
            @Query("last_modified_timestamp") long lastModifiedTimestamp,
            Callback<GetZonesEndpoint.getZoneResourceResponse> callback);

    class getZoneResourceResponse {
        public int result_code;

        /**
         * Unlike the other envelopes, this timestamp is a long named timestamp_ms rather than a
         * string.
         */
        public long timestamp_ms;

        public int revision;

        public int version;

        public Zone[] result;
    }

    class Zone {
        public String entity_uuid;

        public String entity_type;

        public float radius;

        public float latitude;

        public float longitude;

        public boolean high_precision;

    }
}
