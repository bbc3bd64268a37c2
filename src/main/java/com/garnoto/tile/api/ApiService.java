/*
 * Retrofit declarations for the two link-sharing POST requests, each sending form-encoded fields
 * plus client uuid, timestamp and signature headers.
 */
package com.garnoto.tile.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {
    public static final String LINK_SHARING_ENDPOINT_PATTERN = "%s/users/user_tiles/link_share_token";
    public static final String SHARE_ACCEPTANCE_ENDPOINT_PATTERN = "%s/users/user_tiles/accept_tile_share";

    @FormUrlEncoded
    @POST("users/user_tiles/accept_tile_share")
    Call<StringResponse> acceptTileShare(@Header("tile_client_uuid") String clientUuid, @Header("tile_request_timestamp") String timestamp, @Header("tile_request_signature") String signature, @Field("token") String token);

    @FormUrlEncoded
    @POST("users/user_tiles/link_share_token")
    Call<StringResponse> getShareLinkToken(@Header("tile_client_uuid") String clientUuid, @Header("tile_request_timestamp") String timestamp, @Header("tile_request_signature") String signature, @Field("tile_uuid") String tileUuid);
}
