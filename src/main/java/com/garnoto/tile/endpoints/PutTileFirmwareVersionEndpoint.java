/*
 * Describes a Retrofit multipart PUT to tiles/{tileUuid} carrying only the firmware_version part,
 * and returns the updated entry in PutTileResourceResponse.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.api.TileResourceEntry;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PutTileFirmwareVersionEndpoint {
    String ENDPOINT_PATTERN = "%s/tiles/%s";

    @Multipart
    @PUT("tiles/{tileUuid}")
    Call<PutTileResourceResponse> updateTileFwVersion(@Path("tileUuid") String tileUuid,
                                                      @Header("tile_client_uuid") String tileClientUuid, @Header("tile_request_timestamp") String tileRequestTimestamp, @Header("tile_request_signature") String tileRequestSignature,
                                                      @Part("firmware_version") String firmware_version);

    /**
     * This is a separate type from PutTileResourceEndpoint.PutTileResourceResponse despite the
     * same name and fields, so callers must import the nested class of the interface they call.
     */
    class PutTileResourceResponse {
        public int result_code;
        public int version;
        public String timestamp;
        public int revision;
        public TileResourceEntry result;
    }

}
