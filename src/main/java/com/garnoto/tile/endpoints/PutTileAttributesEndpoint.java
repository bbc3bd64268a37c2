/*
 * Describes a Retrofit multipart PUT to tiles/{tileUuid}/attributes that sends name, image bytes
 * and archetype, and maps the reply onto PutTileAttributesResponse.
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

public interface PutTileAttributesEndpoint {

    String ENDPOINT_PATTERN = "%s/tiles/%s/attributes";

    /**
     * Retrofit omits any part whose argument is null, so passing null for image_data leaves the
     * image out of the request; tileUuid must not be null, because Retrofit rejects null path
     * values.
     */
    @Multipart
    @PUT("tiles/{tileUuid}/attributes")
    Call<PutTileAttributesResponse> putTileAttributes(@Path("tileUuid") String tileUuid,
                                                      @Header("tile_client_uuid") String tileClientUuid, @Header("tile_request_timestamp") String tileRequestTimestamp, @Header("tile_request_signature") String tileRequestSignature,
                                                      @Part("name") String name, @Part("image_data") RequestBody requestBody, @Part("archetype") String archetype);

    class PutTileAttributesResponse {
        public int result_code;
        public int version;
        public String timestamp;
        public int revision;
        public TileResourceEntry result;
    }

}
