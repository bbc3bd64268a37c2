/*
 * Fetches details for several tiles in one asynchronous Retrofit GET. The usual envelope returns
 * them as a string-keyed map of TileResourceEntry values.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.responses.TileResourceEntry;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

public interface  GetTilesResourceEndpoint {
    String ENDPOINT_PATTERN = "%s/tiles";

    /**
     * Retrofit expands the tile_uuids array into one repeated query parameter per element, e.g.
     * {"a","b"} becomes tile_uuids=a&tile_uuids=b, and a null array adds nothing.
     */
    @GET("/tiles")
    void getTilesDetails(@Header("tile_client_uuid") String tileClientUuidHeader,
                         @Header("tile_request_timestamp") String tileRequestTimestampHeader,
                         @Header("tile_request_signature") String tileRequestSignatureHeader,
                         @Query("tile_uuids") String[] tile_uuids,
                         Callback<GetTilesResourceResponse> callback);

    class GetTilesResourceResponse {
        public int result_code;

        public String timestamp;

        public int revision;

        public int version;

        public Map<String, TileResourceEntry> result;

    }
}
