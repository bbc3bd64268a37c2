/*
 * Declares an asynchronous Retrofit GET of one user's notifications. The envelope's result is a
 * single NotificationResourceEntry, not an array. The user UUID fills the path; the client UUID,
 * timestamp and signature are headers.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.responses.NotificationResourceEntry;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

public interface GetNotificationsEndpoint {

    /**
     * Two placeholders: base address, then user UUID.
     */
    String ENDPOINT_PATTERN = "%s/users/%s/notifications";

    class GetNotificationResourceResponse {
        public int result_code;
        public int revision;
        public String timestamp;
        public int version;

        public NotificationResourceEntry result;
    }

    @GET("/users/{userUuid}/notifications")
    void getNotifications(@Path("userUuid") String userUUID,
                          @Header("tile_client_uuid") String clientUUID,
                          @Header("tile_request_timestamp") String timestamp,
                          @Header("tile_request_signature") String signature,
                          Callback<GetNotificationResourceResponse> callback);
}
