/*
 * Declares an asynchronous Retrofit GET that lists ghost tile entries for the requesting client.
 * The response's result is an array; each entry carries a tile UUID, descriptive text, a suggested
 * name, a ship date string, an integer confidence level and an image URL.
 */
package com.garnoto.tile.endpoints;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;

public interface GetGhostTilesEndpoint {

    String ENDPOINT_PATTERN = "%s/users/ghost_tiles";

    static public class GetGhostTilesResponse {
        public int result_code;
        public int revision;
        public String timestamp;
        public int version;
        public GhostTileEntry[] result;
    }

    static public class GhostTileEntry {
        public String tile_uuid;
        public String description;
        public String suggested_name;
        public String ship_date;
        public int confidence_level;
        public String image_url;
    }

    /**
     * Identifies the caller only through the three headers; no user UUID appears in the path.
     */
    @GET("/users/ghost_tiles")
    void getGhostTiles(@Header("tile_client_uuid") String clientUUID,
                       @Header("tile_request_timestamp") String timestamp,
                       @Header("tile_request_signature") String signature,
                       Callback<GetGhostTilesResponse> callback);
}
