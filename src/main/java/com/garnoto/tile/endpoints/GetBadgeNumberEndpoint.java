/*
 * Declares an asynchronous Retrofit GET that fetches a user's notification badge count. The count
 * sits in result.badge inside the usual result-code and timestamp envelope. The user UUID fills
 * the path, and the client UUID, timestamp and signature go in headers.
 */
package com.garnoto.tile.endpoints;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

public interface GetBadgeNumberEndpoint {
    /**
     * Two placeholders, base address then user UUID; "X" and "u1" give
     * "X/users/u1/notifications/badge".
     */
    String ENDPOINT_PATTERN = "%s/users/%s/notifications/badge";

    static public class Badge {
        public int badge;
    }

    static public class GetBadgeNumberResourceResponse {
        public int result_code;
        public int revision;
        public String timestamp;
        public int version;

        public Badge result;
    }

    @GET("/users/{userUuid}/notifications/badge")
    void getBadgeNumber(@Path("userUuid") String userUUID,
                        @Header("tile_client_uuid") String clientUUID,
                        @Header("tile_request_timestamp") String timestamp,
                        @Header("tile_request_signature") String signature,
                        Callback<GetBadgeNumberResourceResponse> callback);
}
