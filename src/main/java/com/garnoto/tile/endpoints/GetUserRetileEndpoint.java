/*
 * Declares a Retrofit endpoint that asks whether the user is eligible for retile, sending three
 * request headers and reading a nested boolean result.
 */
package com.garnoto.tile.endpoints;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface GetUserRetileEndpoint {
    public static final String ENDPOINT_PATTERN = "%s/users/retile/eligibility";

    public static class GetUserRetileResponse {
        public RenewalTileResourceEntry result;
    }

    public static class RenewalTileResourceEntry {
        public boolean isEligible;
    }

    /**
     * Retrofit only sends the request once the returned Call is executed or enqueued.
     */
    @GET("users/retile/eligibility")
    Call<GetUserRetileResponse> getUserStatus(@Header("tile_client_uuid") String clientUuid, @Header("tile_request_timestamp") String requestTimestamp, @Header("tile_request_signature") String requestSignature);
}
