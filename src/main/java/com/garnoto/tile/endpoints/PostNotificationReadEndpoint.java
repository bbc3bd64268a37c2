/*
 * Declares an asynchronous Retrofit POST that marks one notification of one user as read. Both
 * UUID and notification id go in the path and the signing values in headers.
 */
package com.garnoto.tile.endpoints;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface PostNotificationReadEndpoint {

    String ENDPOINT_PATTERN = "%s/users/%s/notifications/%s/read";

    /**
     * The callback takes Retrofit's raw Response, so no body is parsed into a model.
     */
    @POST("/users/{userUuid}/notifications/{notificationId}/read")
    void postNotificationRead(@Path("userUuid") String userUUID,
                              @Path("notificationId") String notificationId,
                              @Header("tile_client_uuid") String clientUUID,
                              @Header("tile_request_timestamp") String timestamp,
                              @Header("tile_request_signature") String signature,
                              Callback<Response> callback);
}
