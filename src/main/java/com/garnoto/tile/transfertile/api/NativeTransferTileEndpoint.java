/*
 * Describes the Retrofit endpoint for transferring a tile as a multipart POST. The tile uuid goes
 * in the path, three headers carry the client uuid, timestamp and signature, and the new user
 * value is sent as the to_email part. The response type has no fields, so a caller learns only
 * success or failure.
 */
package com.garnoto.tile.transfertile.api;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface NativeTransferTileEndpoint {


    @Multipart
    @POST("tiles/{tileUuid}/transfer")
    Call<TransferTileResponse> postTransferTile(@Path("tileUuid") String tileUuid,
                                                @Header("tile_client_uuid") String clientUuid,
                                                @Header("tile_request_timestamp") String timestamp,
                                                @Header("tile_request_signature") String signature,
                                                @Part("to_email") String newTileUserId);

    class TransferTileResponse {
    }

}
