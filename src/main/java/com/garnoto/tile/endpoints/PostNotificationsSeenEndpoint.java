/*
 * Declares an asynchronous Retrofit POST that marks a user's notifications as seen. The callback
 * gets the raw Response, with no parsed body.
 */
package com.garnoto.tile.endpoints;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface PostNotificationsSeenEndpoint {

    String ENDPOINT_PATTERN = "%s/users/%s/notifications/seen";

    /**
     * Unlike the read endpoint, no notification id is given, so the call covers the user as a
     * whole.
     */
    @POST("/users/{userUuid}/notifications/seen")
    void postNotificationSeen(@Path("userUuid") String userUUID,
                              @Header("tile_client_uuid") String clientUUID,
                              @Header("tile_request_timestamp") String timestamp,
                              @Header("tile_request_signature") String signature,
                              Callback<Response> callback);
}
