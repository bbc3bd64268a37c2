/*
 * Asynchronous Retrofit GET that asks whether a subscription offer applies to one tile for the
 * current user. It returns a result envelope whose nested status carries the offer flag, and it
 * sends the same three tile_* headers as the other endpoints.
 */
package com.garnoto.tile.endpoints;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

public interface GetPartnerSubscription {

    String ENDPOINT_PATTERN = "%s/users/self/partner_subscription";

    /**
     * tile_uuid travels as the tile_id query parameter, and Retrofit leaves it off the URL when it
     * is null.
     */
    @GET("/users/self/partner_subscription")
    void getPartnerSubscription(@Header("tile_client_uuid") String clientUuidHeader,
                                @Header("tile_request_timestamp") String timestampHeader,
                                @Header("tile_request_signature") String signatureHeader,
                                @Query("tile_id") String tile_uuid,
                                Callback<GetPartnerSubscriptionResponse> callback);

    class PartnerSubscriptionStatus {
        public boolean offer_subscription;
    }

    /**
     * The converter fills envelope fields by name, so renaming a field breaks its mapping.
     */
    class GetPartnerSubscriptionResponse {
        public int result_code;

        public String timestamp;

        public int revision;

        public int version;

        public PartnerSubscriptionStatus result;
    }
}
