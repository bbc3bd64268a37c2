/*
 * Retrofit contract for the community stats request. The client UUID, timestamp and signature go
 * in headers and the coordinates in the query. The reply is decoded into the nested response types
 * and passed to the callback.
 */
package com.garnoto.tile.community.api;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

public interface GetCommunityInfoEndpoint {

    /**
     * CommunityInfoApi passes this to getHeaderFields; the path after %s mirrors the GET path
     * below.
     */
    String ENDPOINT_PATTERN = "%s/community/stats";

    @GET("/community/stats")
    void getCommunityInfo(@Header("tile_client_uuid") String uuid,
                          @Header("tile_request_timestamp") String timestamp,
                          @Header("tile_request_signature") String authSig,
                          @Query("latitude") double latitude, @Query("longitude") double longitude,
                          Callback<GetCommunityInfoResponse> callback);

    class GetCommunityInfoResponse {
        public String timestamp;
        public int revision;
        public int version;
        public int result_code;
        public Result result;
    }

    class Result {
        public double center_latitude;
        public double center_longitude;
        public double center_radius;
        public int tilers_around;
        public int tiles_found;
        public long timestamp;
    }
}
