/*
 * Declares an asynchronous Retrofit GET of community statistics for a location. Latitude and
 * longitude are sent as query parameters beside the signed headers. The Result carries counts of
 * tilers around and tiles found, a long timestamp, and a centre point with radius.
 */
package com.garnoto.tile.endpoints;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

public interface GetCommunityInfoEndpoint {

    String ENDPOINT_PATTERN = "%s/community/stats";

    static public class Result {
        public int tilers_around;
        public int tiles_found;
        public long timestamp;
        public double center_latitude;
        public double center_longitude;
        public double center_radius;
    }

    static public class GetCommunityInfoResponse {
        public int result_code;
        public int revision;
        public String timestamp;
        public int version;

        public Result result;
    }

    /**
     * The two doubles become latitude and longitude query parameters on /community/stats.
     */
    @GET("/community/stats")
    void getCommunityInfo(@Header("tile_client_uuid")String clientUUID,
                          @Header("tile_request_timestamp")String timestamp,
                          @Header("tile_request_signature")String signature,
                          @Query("latitude") double latitude,
                          @Query("longitude") double longtitude,
                          Callback<GetCommunityInfoResponse> callback);

}
