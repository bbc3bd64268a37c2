/*
 * Declares a Retrofit PUT that sets a new password for the user named in the path. It sends
 * new_password and auth_type as form fields and returns the raw ResponseBody undecoded.
 */
package com.garnoto.tile.endpoints;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PutCreatePasswordEndpoint {

    /**
     * The two %s slots, for example a base URL and a user UUID, reproduce the relative path
     * users/{userUuid}/password.
     */
    String ENDPOINT_PATTERN = "%s/users/%s/password";

    @PUT("users/{userUuid}/password")
    @FormUrlEncoded
    Call<ResponseBody> createPassword(
            @Path("userUuid") String userUuid,
            @Header("tile_client_uuid") String clientUuidHeader,
            @Header("tile_request_timestamp") String requestTimeStamp,
            @Header("tile_request_signature") String signature,
            @Field("new_password") String newPassword,
            @Field("auth_type") String authType
    );
}
