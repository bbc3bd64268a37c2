/*
 * Declares a Retrofit form POST to users/auth/social/link that sends a provider type and token;
 * DeleteAuthSocialEndpoint targets the same path with DELETE and only the type field.
 */
package com.garnoto.tile.endpoints;

import com.pelsaza.android.network.responses.UserResourceEntry;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PostAuthSocialLinkEndpoint {

    String ENDPOINT_PATTERN = "%s/users/auth/social/link";

    @FormUrlEncoded
    @POST("users/auth/social/link")
    Call<PostAuthSocialLinkResponse> postAuthSocialLink(@Header("tile_client_uuid") String clientUuid,
                                                        @Header("tile_request_timestamp") String requestTimestamp,
                                                        @Header("tile_request_signature") String requestSignature,
                                                        @Field("type") String providerName,
                                                        @Field("token") String accessToken);

    /**
     * Unlike PostAuthSocialEndpoint, the result here is the UserResourceEntry itself rather than a
     * wrapper that also holds a changes string.
     */
    class PostAuthSocialLinkResponse {
        public int version;
        public int result_code;
        public int revision;
        public String timestamp;
        public UserResourceEntry result;
    }

}
