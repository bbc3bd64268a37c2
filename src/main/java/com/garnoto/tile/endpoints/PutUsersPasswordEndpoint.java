/*
 * Describes a Retrofit form-url-encoded PUT to users/{userUuid}/password that sends the old and
 * new passwords both as plain values and as hashes, and returns a plain TileResponse.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PutUsersPasswordEndpoint {

    String ENDPOINT_PATTERN = "%s/users/%s/password";

    /**
     * Retrofit leaves out null fields, so a caller can send only the plain pair or only the hash
     * pair.
     */
    @FormUrlEncoded
    @PUT("users/{userUuid}/password")
    Call<TileResponse> changePassword(@Path("userUuid") String userUuid,
                                      @Header("tile_client_uuid") String tileClientUuid, @Header("tile_request_timestamp") String tileRequestTimestamp, @Header("tile_request_signature") String tileRequestSignature,
                                      @Field("old_password") String oldPassword, @Field("new_password") String newPassword, @Field("old_password_hash") String oldHash, @Field("new_password_hash") String newHash);

}
