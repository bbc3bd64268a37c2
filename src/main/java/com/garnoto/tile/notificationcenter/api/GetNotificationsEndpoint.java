/*
 * Declares the Retrofit GET call that lists a user's templated notifications, with image density
 * and a timestamp as query parameters, and the class its response body is read into.
 */
package com.garnoto.tile.notificationcenter.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetNotificationsEndpoint {

    String ENDPOINT_PATTERN = "%s/users/%s/templated_notifications";

    @GET("users/{userUuid}/templated_notifications")
    Call<GetNotificationResourceResponse> getNotifications(@Path("userUuid") String userUuid,
                                                           @Header("tile_client_uuid") String authToken,
                                                           @Header("tile_request_timestamp") String timestamp,
                                                           @Header("tile_request_signature") String signature,
                                                           @Query("image_density") String imageDensity,
                                                           @Query("timestamp") Long timestamp2);

    class GetNotificationResourceResponse {
        public int result_code;
        public int revision;
        public String timestamp;
        public NotificationResourceEntry result;
        public int version;
    }
}
