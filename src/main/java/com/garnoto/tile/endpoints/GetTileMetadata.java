/*
 * Reads a tile's metadata as a flat string-to-string map through an asynchronous Retrofit GET. It
 * uses the same path that PutTileMetadata writes to and DeleteTileMetadata removes from.
 */
package com.garnoto.tile.endpoints;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

public interface GetTileMetadata {
    String ENDPOINT_PATTERN = "%s/tiles/%s/metadata";

    @GET("/tiles/{tileUuid}/metadata")
    void getMetadata(@Path("tileUuid") String tileUuid,
                     @Header("tile_client_uuid") String tileClientUuidHeader,
                     @Header("tile_request_timestamp") String tileRequestTimestampHeader,
                     @Header("tile_request_signature") String tileRequestSignatureHeader,
                     Callback<GetTileMetadataResponse> callback);

    /**
     * result holds the metadata key/value pairs, and its iteration order is HashMap order, not
     * response order.
     */
    class GetTileMetadataResponse {
        public HashMap<String, String> result;
        public int result_code;
        public String timestamp;
        public int revision;
        public int version;
    }
}
