/*
 * Describes a Retrofit multipart PUT to tiles/{tileUuid} that sets the fw10 advertising interval
 * and an owner user uuid, signed by the same three headers as the other endpoints.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PutTileAdvIntervalEndpoint {

    String ENDPOINT_PATTERN = "%s/tiles/%s";

    /**
     * The int part is always sent, since a primitive cannot be null; a null owner uuid part is
     * skipped by Retrofit.
     */
    @Multipart
    @PUT("tiles/{tileUuid}")
    Call<TileResponse> updateFw10AdvertisingInterval(@Path("tileUuid") String tileUuid,
                                                     @Header("tile_client_uuid") String tileClientUuid, @Header("tile_request_timestamp") String tileRequestTimestamp, @Header("tile_request_signature") String tileRequestSignature,
                                                     @Part("fw10_advertising_interval") int advertisingIntervalMs, @Part("owner_user_uuid") String userUuid);


}
