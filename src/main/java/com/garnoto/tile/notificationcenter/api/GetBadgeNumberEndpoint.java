/*
 * Declares the Retrofit GET call for a user's notification badge count and the plain classes its
 * JSON response is read into.
 */
package com.garnoto.tile.notificationcenter.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface GetBadgeNumberEndpoint {

   /**
    * Two %s slots: the first comes before the users path segment, the second takes the user uuid.
    */
   String ENDPOINT_PATTERN = "%s/users/%s/templated_notifications/badge";

   @GET("users/{userUuid}/templated_notifications/badge")
   Call<GetBadgeNumberResourceResponse> getBadgeNumber(@Path("userUuid") String userUuid,
                                                       @Header("tile_client_uuid") String authToken,
                                                       @Header("tile_request_timestamp") String timestamp,
                                                       @Header("tile_request_signature") String signature);

   class GetBadgeNumberResourceResponse {
      public int result_code;
      public int revision;
      public String timestamp;
      public Badge result;
      public int version;
   }

   /**
    * The count sits one level down, at result.badge in the response.
    */
   class Badge {
       public int badge;
   }
}
