/*
 * Describes a Retrofit multipart PUT to tiles/{tileUuid} with only the is_lost part, and maps the
 * reply onto PutTileMarkAsLostResponse.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.api.TileResourceEntry;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PutUpdateTileIsLostEndpoint {

    String ENDPOINT_PATTERN = "%s/tiles/%s";

    /**
     * isLost is a primitive boolean, so both marking and clearing send the part.
     */
    @Multipart
    @PUT("tiles/{tileUuid}")
    Call<PutTileMarkAsLostResponse> updateTileIsLost(@Path("tileUuid") String tileUuid,
                                                     @Header("tile_client_uuid") String tileClientUuid, @Header("tile_request_timestamp") String tileRequestTimestamp, @Header("tile_request_signature") String tileRequestSignature,
                                                     @Part("is_lost") boolean isLost);


    /**
     * It has the same field layout as the other tile response classes, with the updated entry in
     * result.
     */
    class PutTileMarkAsLostResponse {
        public int result_code;
        public int version;
        public String timestamp;
        public int revision;
        public TileResourceEntry result;
    }


}
