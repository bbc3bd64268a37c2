/*
 * Describes a Retrofit form-url-encoded PUT to users/operations/reset_password that sends an email
 * address; unlike the other user endpoints, it has no path parameter.
 */
package com.garnoto.tile.endpoints;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PUT;

public interface PutUserOpsResetPasswordEndpoint {

    /**
     * Takes a single %s for the base, so "B" gives "B/users/operations/reset_password".
     */
    String ENDPOINT_PATTERN = "%s/users/operations/reset_password";

    @FormUrlEncoded
    @PUT("users/operations/reset_password")
    Call<PutUserOpsResetPasswordResponse> resetPassword(@Header("tile_client_uuid") String tileClientUuid, @Header("tile_request_timestamp") String tileRequestTimestamp, @Header("tile_request_signature") String tileRequestSignature,
                                                        @Field("email") String email);

    class PutUserOpsResetPasswordResponse {
        public int result_code;
        public int version;
        public String timestamp;
        public int revision;
        /**
         * result is untyped, so callers must cast or inspect it themselves.
         */
        public Object result;
    }

}
