/*
 * Declares a Retrofit multipart PUT on tiles/{tileUuid} that sends a status and a group_id and
 * decodes the shared PostAuthTilesResourceEndpoint.Response.
 */
package com.garnoto.tile.endpoints;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PutChangeStatusEndpoint {

    String ENDPOINT_PATTERN = "%s/tiles/%s";

    /**
     * A null status or groupId omits that part; if both are null the body has no parts, which
     * OkHttp's multipart builder refuses.
     */
    @PUT("tiles/{tileUuid}")
    @Multipart
    Call<PostAuthTilesResourceEndpoint.Response> changeTileStatus(@Path("tileUuid") String tileUuid,
                                    @Header("tile_client_uuid") String clientUuid,
                                    @Header("tile_request_timestamp") String requestTimestamp,
                                    @Header("tile_request_signature") String requestSignature,
                                    @Part("status") String status,
                                    @Part("group_id") String groupId);
}
