/*
 * Declares a Retrofit form POST to users/auth/social that sends a provider type and its access
 * token, and decodes a reply whose result pairs a UserResourceEntry with a changes string.
 */
package com.garnoto.tile.endpoints;

import com.pelsaza.android.network.responses.UserResourceEntry;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PostAuthSocialEndpoint {

    String ENDPOINT_PATTERN = "%s/users/auth/social";

    /**
     * Both fields are optional at the Retrofit level: a null type or token is simply left out of
     * the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("users/auth/social")
    Call<PostAuthSocialResponse> postAuthSocial(@Header("tile_client_uuid") String clientUuid,
                                                @Header("tile_request_timestamp") String requestTimestamp,
                                                @Header("tile_request_signature") String requestSignature,
                                                @Field("type") String providerName,
                                                @Field("token") String accessToken);

    /**
     * Nested types of an interface are implicitly public and static; PostGenerateTileUuidEndpoint
     * declares its own unrelated Result, so code using both must qualify the name.
     */
    class Result {
        public UserResourceEntry user;
        public String changes;
    }

    class PostAuthSocialResponse {
        public int version;
        public int result_code;
        public int revision;
        public String timestamp;
        public Result result;
    }
}
