/*
 * Declares an asynchronous Retrofit DELETE that removes one trusted place of a user, with the user
 * and place IDs in the path and the client ID, timestamp and signature sent as headers.
 */
package com.garnoto.tile.keysmartalert.endpoints;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.DELETE;
import retrofit.http.Header;
import retrofit.http.Path;

public interface DeleteTrustedPlaceEndpoint {

    /**
     * Format pattern with one leading placeholder before the same path; the other two take the
     * user ID and then the place ID.
     */
    String ENDPOINT_PATTERN = "%s/places/trusted/%s/%s";

    @DELETE("/places/trusted/{user_uuid}/{trusted_place_uuid}")
    void deleteTrustedPlace(@Path("user_uuid") String userUuid,
                            @Path("trusted_place_uuid") String trustedPlaceUuid,
                            @Header("tile_client_uuid") String clientUuid,
                            @Header("tile_request_timestamp") String requestTimestamp,
                            @Header("tile_request_signature") String requestSignature,
                            Callback<Response> callback);
}
