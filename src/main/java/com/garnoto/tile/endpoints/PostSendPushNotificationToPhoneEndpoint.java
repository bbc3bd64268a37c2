/*
 * Declares a Retrofit multipart POST on tiles/{tileUuid}/publish that sends a data map and a
 * tile-uuid part and is answered with a TileResponse.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.network.TileResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PostSendPushNotificationToPhoneEndpoint {

    String ENDPOINT_PATTERN = "%s/tiles/%s/publish";

    @Multipart
    @POST("tiles/{tileUuid}/publish")
    Call<TileResponse> sendPushNotificationToPhone(@Path("tileUuid") String tileUuid,
                                                   @Header("tile_client_uuid") String clientUuid,
                                                   @Header("tile_request_timestamp") String requestTimestamp,
                                                   @Header("tile_request_signature") String requestSignature,
                                                   @Part("data") HashMap<String, String> dataMap,
                                                   @Part("tile-uuid") String uuid);
}
