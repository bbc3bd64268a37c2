/*
 * Declares a Retrofit PUT that sets the state of one templated notification for a user, sending
 * the new state as a form field named state along with client uuid, timestamp and signature
 * headers.
 */
package com.garnoto.tile.notificationcenter.api;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PutNotificationStateEndpoint {

    /**
     * Three placeholders in order: base URL, user uuid, notification uuid.
     */
    String ENDPOINT_PATTERN = "%s/users/%s/templated_notifications/%s/state";

    /**
     * The state is sent as a string here, while stored notifications keep it as an int.
     */
    @PUT("users/{userUuid}/templated_notifications/{notificationUuid}/state")
    @FormUrlEncoded
    retrofit2.Call<TileResponse> putNotificationState(@Path("userUuid") String userUuid,
                                                      @Path("notificationUuid") String notificationUuid,
                                                      @Header("tile_client_uuid") String clientUuid,
                                                      @Header("tile_request_timestamp") String timeStamp,
                                                      @Header("tile_request_signature") String signature,
                                                      @Field("state") String state);
}
