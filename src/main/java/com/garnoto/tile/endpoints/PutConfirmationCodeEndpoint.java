/*
 * Declares a Retrofit form PUT on users/operations/confirm_code that sends an email and a
 * confirmation code, answered with a TileResponse.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PUT;

public interface PutConfirmationCodeEndpoint {

    String ENDPOINT_PATTERN = "%s/users/operations/confirm_code";

    /**
     * There is no path parameter, so apart from the headers the only user-specific values are the
     * email and code fields; a null field is dropped from the form.
     */
    @PUT("users/operations/confirm_code")
    @FormUrlEncoded
    Call<TileResponse> sendConfirmationCode(@Header("tile_client_uuid") String clientUuid,
                                            @Header("tile_request_timestamp") String requestTimestamp,
                                            @Header("tile_request_signature") String requestSignature,
                                            @Field("email") String email,
                                            @Field("confirmation_code") String confirmationCode);
}
