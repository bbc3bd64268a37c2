/*
 * Describes a Retrofit multipart PUT to tiles/{tileUuid} that edits name, image and visibility;
 * the firmware, advertising-interval and lost-flag endpoints share this path and differ only in
 * their parts.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.api.TileResourceEntry;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PutTileResourceEndpoint {
    String ENDPOINT_PATTERN = "%s/tiles/%s";

    /**
     * Retrofit drops null name or image parts, but the boolean visible part is always sent, so
     * every edit request also includes visibility.
     */
    @Multipart
    @PUT("tiles/{tileUuid}")
    Call<PutTileResourceResponse> editTile(@Path("tileUuid") String tileUuid,
                                           @Header("tile_client_uuid") String tileClientUuid, @Header("tile_request_timestamp") String tileRequestTimestamp, @Header("tile_request_signature") String tileRequestSignature,
                                           @Part("name") String name, @Part("image_data") RequestBody requestBody, @Part("visible") boolean isVisible);


    class PutTileResourceResponse {
        public int result_code;
        public int version;
        public String timestamp;
        public int revision;
        public TileResourceEntry result;
    }

}
