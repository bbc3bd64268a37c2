/*
 * Writes a tile's metadata through an asynchronous Retrofit PUT whose body is a caller-built byte
 * array. It uses the path that GetTileMetadata reads and DeleteTileMetadata clears.
 */
package com.garnoto.tile.endpoints;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.mime.TypedByteArray;

public interface PutTileMetadata {
    String ENDPOINT_PATTERN = "%s/tiles/%s/metadata";

    /**
     * The bytes and mime type of metadata go out unchanged, since no encoding happens here, and
     * the callback receives the raw Response.
     */
    @PUT("/tiles/{tileUuid}/metadata")
    void addMetadata(@Path("tileUuid") String tileUuid,
                     @Header("tile_client_uuid") String tileClientUuidHeader,
                     @Header("tile_request_timestamp") String tileRequestTimestampHeader,
                     @Header("tile_request_signature") String tileRequestSignatureHeader,
                     @Body TypedByteArray metadata,
                     Callback<Response> callback);
}
