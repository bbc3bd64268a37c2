/*
 * Declares a Retrofit multipart POST to tiles/generate_tileUUID that sends a tile UUID, owner user
 * UUID and tile type, and reads back both original_tile_uuid and tile_uuid from the nested Result.
 */
package com.garnoto.tile.endpoints;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PostGenerateTileUuidEndpoint {

    String ENDPOINT_PATTERN = "%s/tiles/generate_tileUUID";

    /**
     * The part names mix styles, tileUUID beside owner_user_uuid and tile_type, and must be kept
     * exactly as written for the server to match them.
     */
    @Multipart
    @POST("tiles/generate_tileUUID")
    Call<PostGenerateTileUuidResult> generateTileUuid(@Header("tile_client_uuid") String clientUuid,
                                                      @Header("tile_request_timestamp") String requestTimestamp,
                                                      @Header("tile_request_signature") String requestSignature,
                                                      @Part("tileUUID") String tileUuid,
                                                      @Part("owner_user_uuid") String userId,
                                                      @Part("tile_type") String tileType);

    class PostGenerateTileUuidResult {
        public int version;
        public int result_code;
        public int revision;
        public String timestamp;
        public Result result;
    }

    /**
     * Distinct from PostAuthSocialEndpoint.Result; the envelope above binds to this one because
     * the simple name resolves inside this interface first.
     */
    class Result {
        public String original_tile_uuid;
        public String tile_uuid;
    }

}
