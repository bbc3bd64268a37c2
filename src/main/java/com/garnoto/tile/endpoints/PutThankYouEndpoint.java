/*
 * Describes a Retrofit multipart PUT to tiles/{tileUuid}/thankyou with signed-request headers and
 * two uuid parts; nothing is sent until the returned Call runs.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PutThankYouEndpoint {

    String ENDPOINT_PATTERN = "%s/tiles/%s/thankyou";

    @Multipart
    @PUT("tiles/{tileUuid}/thankyou")
    Call<TileResponse> thankYou(@Path("tileUuid") String tileUuid,
                                @Header("tile_client_uuid") String tileClientUuid, @Header("tile_request_timestamp") String tileRequestTimestamp, @Header("tile_request_signature") String tileRequestSignature,
                                @Part("client_uuid") String clientUuid, @Part("notification_uuid") String notificationUuid);

}
