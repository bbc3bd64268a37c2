/*
 * Declares a Retrofit form PUT on users/operations/send_confirmation with a single email field,
 * answered with a TileResponse.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PUT;

public interface PutSendConfirmationEmailEndpoint {

    String ENDPOINT_PATTERN = "%s/users/operations/send_confirmation";

    /**
     * With one field, a null email leaves the form body empty rather than failing; the request
     * still carries the three tile_ headers.
     */
    @PUT("users/operations/send_confirmation")
    @FormUrlEncoded
    Call<TileResponse> sendConfirmationEmail(@Header("tile_client_uuid") String clientUuid,
                                             @Header("tile_request_timestamp") String requestTimestamp,
                                             @Header("tile_request_signature") String requestSignature,
                                             @Field("email") String email);
}
