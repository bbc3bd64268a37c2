/*
 * Declares the asynchronous Retrofit POST that creates a trusted place for a user. The user ID
 * fills the path, and the client ID, timestamp and signature go as headers. The place's
 * coordinates, radius, type, address and label are sent as a form-encoded body, and the raw
 * response comes back through the callback.
 */
package com.garnoto.tile.keysmartalert.endpoints;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface PostTrustedPlaceEndpoint {

    String ENDPOINT_PATTERN = "%s/places/trusted/%s";

    @FormUrlEncoded
    @POST("/places/trusted/{userUuid}")
    void postTrustedPlace(@Path("userUuid") String userUuid,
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
