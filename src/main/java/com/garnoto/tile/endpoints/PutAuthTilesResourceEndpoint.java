/*
 * Declares the Retrofit 1 call that uploads a tile's record as a multipart PUT to
 * /tiles/{tileUuid}. Signed-request headers go with it, and the tile fields are sent as form
 * parts. Response is the shape the reply is read into.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.responses.TileResourceEntry;

import retrofit.Callback;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.mime.TypedFile;

public interface PutAuthTilesResourceEndpoint {

    /**
     * Formatting with two values, e.g. a base URL and tile UUID abc, gives base/tiles/abc, the
     * same path the PUT targets.
     */
    String ENDPOINT_PATTERN = "%s/tiles/%s";

    /**
     * A void return with a trailing Callback makes Retrofit 1 run the request asynchronously and
     * report success or failure to the callback instead of returning a value.
     */
    @Multipart
    @PUT("/tiles/{tileUuid}")
    void addTile(@Path("tileUuid") String tileUuid,
                 @Header("tile_client_uuid") String clientUuid,
                 @Header("tile_request_timestamp") String requestTimestamp,
                 @Header("tile_request_signature") String requestSignature,
                 @Part("tile_uuid") String tile_uuid,
                 @Part("name") String name,
                 @Part("status") String status,
                 @Part("owner_user_uuid") String owner_user_uuid,
                 @Part("is_lost") String is_lost,
                 @Part("registration_timestamp") String registration_timestamp,
                 @Part("last_modified_timestamp") String last_modified_timestamp,
                 @Part("activation_timestamp") String activation_timestamp,
                 @Part("rand_a") String randA,
                 @Part("rand_t") String randT,
                 @Part("sres_t") String sresT,
                 @Part("image_data") TypedFile image_data,
                 @Part("firmware_version") String firmware_version,
                 @Part("replaced_tile_uuid") String replaced_tile_uuid,
                 Callback<Response> callback);

    class Response {
        public int result_code;
        public String timestamp;
        public int version;
        public int revision;
        public TileResourceEntry result;
    }

}
