/*
 * Declares a Retrofit multipart PUT on users/{userUuid} that sets the gift_recipient flag and is
 * answered with a TileResponse.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PutChangeGiftRecipientEndpoint {

    String ENDPOINT_PATTERN = "%s/users/%s";

    /**
     * Because the flag is a primitive boolean, this part is always present, so the body is never
     * empty; the owner's UUID fills the path.
     */
    @PUT("users/{userUuid}")
    @Multipart
    Call<TileResponse> changeGiftRecipient(@Path("userUuid") String ownerUuid,
                                           @Header("tile_client_uuid") String clientUuid,
                                           @Header("tile_request_timestamp") String requestTimestamp,
                                           @Header("tile_request_signature") String requestSignature,
                                           @Part("gift_recipient") boolean isGiftRecipient);

}
