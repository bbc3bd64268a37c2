/*
 * Declares a Retrofit form PUT on users/{userUuid}/password that sends email, new password, its
 * hash and an auth type, and returns the raw ResponseBody for the caller to parse and close.
 */
package com.garnoto.tile.endpoints;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PutAddPasswordEndpoint {

    String ENDPOINT_PATTERN = "%s/users/%s/password";

    /**
     * Any of the four fields passed as null is dropped from the form, so only the values that are
     * set reach the server.
     */
    @PUT("users/{userUuid}/password")
    @FormUrlEncoded
    Call<ResponseBody> addPassword(@Path("userUuid") String userUuid,
                                   @Header("tile_client_uuid") String clientUuid,
                                   @Header("tile_request_timestamp") String requestTimestamp,
                                   @Header("tile_request_signature") String requestSignature,
                                   @Field("email") String email,
                                   @Field("new_password") String newPassword,
                                   @Field("new_password_hash") String newPasswordHash,
                                   @Field("auth_type") String authType);
}
