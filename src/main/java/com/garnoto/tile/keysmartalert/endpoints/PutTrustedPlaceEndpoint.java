/*
 * Declares the asynchronous Retrofit PUT that rewrites an existing trusted place, addressed by the
 * user and place IDs in the path. It sends the same headers and form fields as the create call,
 * and the raw response arrives through the callback.
 */
package com.garnoto.tile.keysmartalert.endpoints;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.PUT;
import retrofit.http.Path;

public interface PutTrustedPlaceEndpoint {

    /**
     * The leading placeholder comes before the path, and the other two take the user ID and then
     * the place ID.
     */
    String ENDPOINT_PATTERN = "%s/places/trusted/%s/%s";

    @FormUrlEncoded
    @PUT("/places/trusted/{user_uuid}/{trusted_place_uuid}")
    void putTrustedPlace(
            @Path("user_uuid") String userUuid,
            @Path("trusted_place_uuid") String trustedPlaceUuid,
            @Header("tile_client_uuid") String clientUuid,
            @Header("tile_request_timestamp") String requestTimestamp,
            @Header("tile_request_signature") String requestSignature,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude,
            @Field("radius") float radius,
            @Field("type") String type,
            @Field("address") String address,
            @Field("label") String label,
            Callback<Response> callback);
}
