/*
 * Declares a Retrofit form PUT on users/{userUuid}/user_tiles/{tileUuid} that sends a mode and the
 * other user's email; DeleteSharedEndpoint sends DELETE to the same path with only the email.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PutShareEndpoint {

    String ENDPOINT_PATTERN = "%s/users/%s/user_tiles/%s";

    /**
     * The owner's UUID, not the other user's, fills userUuid; mode is passed through unchecked as
     * free text, and a null mode is dropped from the form.
     */
    @PUT("users/{userUuid}/user_tiles/{tileUuid}")
    @FormUrlEncoded
    Call<TileResponse> shareTileToUser(@Path("userUuid") String ownerUuid,
                                       @Path("tileUuid") String tileUuid,
                                       @Header("tile_client_uuid") String clientUuid,
                                       @Header("tile_request_timestamp") String requestTimestamp,
                                       @Header("tile_request_signature") String requestSignature,
                                       @Field("mode") String mode,
                                       @Field("otherUserEmail") String otherUserEmail);
}
