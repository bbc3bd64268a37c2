/*
 * Declares a Retrofit POST that marks one notification of a user as read; the user and the
 * notification are named only by path segments, client uuid, timestamp and signature go in
 * headers, and there is no body.
 */
package com.garnoto.tile.notificationcenter.api;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PostNotificationReadEndpoint {

    /**
     * Three placeholders in order: base URL, user uuid, notification id.
     */
    String ENDPOINT_PATTERN = "%s/users/%s/notifications/%s/read";

    @POST("users/{userUuid}/notifications/{notificationId}/read")
    retrofit2.Call<TileResponse> postNotificationRead(@Path("userUuid") String userUuid,
                                                      @Path("notificationId") String notificationId,
                                                      @Header("tile_client_uuid") String clientUuid,
                                                      @Header("tile_request_timestamp") String timeStamp,
                                                      @Header("tile_request_signature") String signature);
}
