/*
 * Declares a Retrofit call that sends a DELETE with a form body to users/auth/social/link,
 * carrying the provider type and the three tile_ request headers, and decodes the reply into the
 * nested holder, whose result is left untyped.
 */
package com.garnoto.tile.endpoints;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HTTP;
import retrofit2.http.Header;

public interface DeleteAuthSocialEndpoint {

    String ENDPOINT_PATTERN = "%s/users/auth/social/link";

    @HTTP(method = "DELETE", path = "users/auth/social/link", hasBody = true)
    @FormUrlEncoded
    Call<DeleteAuthSocialResponse> deleteAuthSocial(@Header("tile_client_uuid") String clientUuid,
                                                    @Header("tile_request_timestamp") String requestTimestamp,
                                                    @Header("tile_request_signature") String requestSignature,
                                                    @Field("type") String providerName);

    class DeleteAuthSocialResponse {
        public int version;
        public int result_code;
        public int revision;
        public String timestamp;
        public Object result;
    }
}
