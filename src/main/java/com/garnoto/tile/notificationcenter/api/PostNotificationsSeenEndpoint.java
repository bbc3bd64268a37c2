/*
 * Declares a Retrofit POST with no body that marks a user's templated notifications as seen,
 * sending client uuid, timestamp and signature as headers.
 */
package com.garnoto.tile.notificationcenter.api;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PostNotificationsSeenEndpoint {

    /**
     * Two placeholders, base URL then user uuid; unlike the read endpoint, this path sits under
     * templated_notifications.
     */
    String ENDPOINT_PATTERN = "%s/users/%s/templated_notifications/seen";

    @POST("users/{userUuid}/templated_notifications/seen")
    retrofit2.Call<TileResponse> postNotificationSeen(@Path("userUuid") String userUuid,
                                                      @Header("tile_client_uuid") String clientUuid,
                                                      @Header("tile_request_timestamp") String timeStamp,
                                                      @Header("tile_request_signature") String signature);
}
