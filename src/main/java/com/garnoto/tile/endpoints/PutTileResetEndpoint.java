/*
 * Describes a Retrofit multipart PUT to tiles/{tileUuid}/event/reset that reports a reset time,
 * signed by the three request headers.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PutTileResetEndpoint {

    String ENDPOINT_PATTERN = "%s/tiles/%s/event/reset";

    /**
     * resetTimestamp is a primitive long, so this part is present in every request.
     */
    @Multipart
    @PUT("tiles/{tileUuid}/event/reset")
    Call<TileResponse> noteTileReset(@Path("tileUuid") String tileUuid,
                                     @Header("tile_client_uuid") String tileClientUuid, @Header("tile_request_timestamp") String tileRequestTimestamp, @Header("tile_request_signature") String tileRequestSignature,
                                     @Part("reset_timestamp") long resetTimestamp);

}
