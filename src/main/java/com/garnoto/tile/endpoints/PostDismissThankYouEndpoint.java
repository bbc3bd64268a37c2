/*
 * Declares a Retrofit multipart POST on tiles/{tileUuid}/thankyou/dismiss that sends a single
 * notification_uuid part and is answered with a TileResponse.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PostDismissThankYouEndpoint {

    String ENDPOINT_PATTERN = "%s/tiles/%s/thankyou/dismiss";

    /**
     * Because notification_uuid is the only part, a null notificationUuid leaves the multipart
     * body with no parts, which OkHttp's multipart builder refuses to build.
     */
    @Multipart
    @POST("tiles/{tileUuid}/thankyou/dismiss")
    Call<TileResponse> dismissThanks(@Path("tileUuid") String tileUuid,
                                     @Header("tile_client_uuid") String clientUuid,
                                     @Header("tile_request_timestamp") String requestTimestamp,
                                     @Header("tile_request_signature") String requestSignature,
                                     @Part("notification_uuid") String notificationUuid);

}
