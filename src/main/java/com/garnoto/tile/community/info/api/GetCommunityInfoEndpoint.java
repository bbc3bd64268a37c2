/*
 * Retrofit declaration of the community stats request. It is a GET on community/stats that carries
 * three tile_ headers and latitude/longitude query values, and its body maps onto
 * GetCommunityInfoResponse and the nested Result.
 */
package com.garnoto.tile.community.info.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface GetCommunityInfoEndpoint {

    String ENDPOINT_PATTERN = "%s/community/stats";

    @GET("community/stats")
    Call<GetCommunityInfoResponse> getCommunityInfo(
            @Header("tile_client_uuid") String tileClientUuid,
            @Header("tile_request_timestamp") String tileRequestTimestamp,
            @Header("tile_request_signature") String tileRequestSignature,
            @Query("latitude") double lat,
            @Query("longitude") double lon);

    class GetCommunityInfoResponse {

        public int version;
        public int revision;
        public int result_code;
        public String timestamp;

        public Result result;
    }

    class Result {
        public double center_latitude;

        public double center_longitude;

        /**
         * CommunityInfoManager reads this as miles and multiplies it into meters before caching.
         */
        public double center_radius;

        public int tiles_found;

        public int tilers_around;

        public long timestamp;
    }
}
