/*
 * Declares an asynchronous Retrofit call that sends a DELETE carrying a request body to a tile's
 * metadata path, using the custom DELETE_WITH_BODY annotation rather than Retrofit's own DELETE.
 */
package com.garnoto.tile.endpoints;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.Path;
import retrofit.mime.TypedByteArray;

public interface DeleteTileMetadata {
    /**
     * Formatting with a prefix and a tile UUID, e.g. ("P","abc"), yields "P/tiles/abc/metadata",
     * which matches the annotated path.
     */
    String ENDPOINT_PATTERN = "%s/tiles/%s/metadata";

    /**
     * The keys body goes out as its raw bytes and mime type, and the callback receives an untyped
     * Response.
     */
    @DELETE_WITH_BODY("/tiles/{tileUuid}/metadata")
    void removeMetadata(@Path("tileUuid") String tileUuid,
                        @Header("tile_client_uuid") String tileClientUuidHeader,
                        @Header("tile_request_timestamp") String tileRequestTimestampHeader,
                        @Header("tile_request_signature") String tileRequestSignatureHeader,
                        @Body TypedByteArray keys,
                        Callback<Response> callback);

}
