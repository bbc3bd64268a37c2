/*
 * Declares a Retrofit DELETE on tiles/{tileUuid} that reuses
 * PostAuthTilesResourceEndpoint.Response, so any change to that class also changes how this reply
 * is decoded.
 */
package com.garnoto.tile.endpoints;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface DeleteChangeStatusEndpoint {

    String ENDPOINT_PATTERN = "%s/tiles/%s";

    @DELETE("tiles/{tileUuid}")
    Call<PostAuthTilesResourceEndpoint.Response> deactivateTileStatus(@Path("tileUuid") String tileUuid,
                                        @Header("tile_client_uuid") String clientUuid,
                                        @Header("tile_request_timestamp") String requestTimestamp,
                                        @Header("tile_request_signature") String requestSignature);
}
