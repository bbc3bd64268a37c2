/*
 * Records whether the user subscribes to the partner offer for one tile by sending an asynchronous
 * Retrofit PUT with a form-encoded body. It is the write counterpart of GetPartnerSubscription.
 */
package com.garnoto.tile.endpoints;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.PUT;

public interface PutPartnerSubscription {
    String ENDPOINT_PATTERN = "%s/users/self/partner_subscription";

    /**
     * The body carries tile_id and subscribed as form fields, e.g. tile_id=t1&subscribed=true, and
     * the callback gets the raw Response.
     */
    @FormUrlEncoded
    @PUT("/users/self/partner_subscription")
    void putPartnerSubscription(@Header("tile_client_uuid") String clientUuidHeader,
                                @Header("tile_request_timestamp") String timestampHeader,
                                @Header("tile_request_signature") String signatureHeader,
                                @Field("tile_id") String tileId,
                                @Field("subscribed") boolean subscribed,
                                Callback<Response> callback);

}
