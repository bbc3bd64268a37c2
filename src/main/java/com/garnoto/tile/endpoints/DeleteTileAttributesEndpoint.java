/*
 * Declares a Retrofit DELETE on tiles/{tileUuid}/attributes that names the attributes to remove as
 * query parameters and decodes a reply whose result is a TileResourceEntry.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.api.TileResourceEntry;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeleteTileAttributesEndpoint {

    String ENDPOINT_PATTERN = "%s/tiles/%s/attributes";

    /**
     * Each list element becomes its own attribute parameter, so a list of a and b yields
     * ?attribute=a&attribute=b; an empty list adds no query at all, and null elements are skipped.
     */
    @DELETE("tiles/{tileUuid}/attributes")
    Call<DeleteTileAttributesResponse> deleteTileAttributes(@Path("tileUuid") String tileUuid,
                                                            @Header("tile_client_uuid") String senderClientUuid,
                                                            @Header("tile_request_timestamp") String requestTimestamp,
                                                            @Header("tile_request_signature") String requestSignature,
                                                            @Query("attribute") List<String> attributes);

    class DeleteTileAttributesResponse {
        public int version;
        public int result_code;
        public int revision;
        public String timestamp;
        public TileResourceEntry result;
    }
}
