/*
 * Declares a Retrofit multipart POST on tiles/{tileUuid} that sends a tile's name, the rand_a,
 * rand_t and sres_t values, hardware, model, firmware, replaced tile and group. Its nested
 * Response is also the return type of DeleteChangeStatusEndpoint, PutChangeStatusEndpoint and
 * PutNoAuthTilesResourceEndpoint.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.api.TileResourceEntry;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PostAuthTilesResourceEndpoint {
    String ENDPOINT_PATTERN = "%s/tiles/%s";

    /**
     * The UUID is passed twice, as tileUuidPath for the URL and uuid for the tile_uuid part; each
     * null String part is omitted from the body, while a null path value makes Retrofit throw.
     */
    @Multipart
    @POST("tiles/{tileUuid}")
    Call<Response> addTile(@Path("tileUuid") String tileUuidPath,
                           @Header("tile_client_uuid") String clientUuid,
                           @Header("tile_request_timestamp") String requestTimestamp,
                           @Header("tile_request_signature") String requestSignature,
                           @Part("tile_uuid") String uuid,
                           @Part("name") String name,
                           @Part("rand_a") String randA,
                           @Part("rand_t") String randT,
                           @Part("sres_t") String sresT,
                           @Part("hw_version") String hwVersion,
                           @Part("model") String model,
                           @Part("firmware_version") String firmwareVersion,
                           @Part("replaced_tile_uuid") String replacedTileUuid,
                           @Part("group_id") String groupId);

    /**
     * Shared reply type: adding, renaming or retyping a field affects all four endpoints that
     * return it.
     */
    class Response {
        public int result_code;
        public int version;
        public int revision;
        public String timestamp;
        public TileResourceEntry result;
    }
}
