/*
 * Declares a Retrofit DELETE on users/{userUuid}/user_tiles/{tileUuid} with a form body naming the
 * other user's email, answered with a TileResponse; PutShareEndpoint uses the same path with PUT.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface DeleteSharedEndpoint {

    String ENDPOINT_PATTERN = "%s/users/%s/user_tiles/%s";

    @HTTP(method = "DELETE", path = "users/{userUuid}/user_tiles/{tileUuid}", hasBody = true)
    @FormUrlEncoded
    Call<TileResponse> deleteSharedTile(@Path("userUuid") String ownerUuid,
                                        @Path("tileUuid") String tileUuid,
                                        @Header("tile_client_uuid") String clientUuid,
                                        @Header("tile_request_timestamp") String requestTimestamp,
                                        @Header("tile_request_signature") String requestSignature,
                                        @Field("otherUserEmail") String otherUserEmail);
}
