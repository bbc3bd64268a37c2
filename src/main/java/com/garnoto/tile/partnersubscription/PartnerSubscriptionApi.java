/*
 * Contract for reading and setting a tile's partner subscription flag. Both calls report their
 * outcome only through the Retrofit callback.
 */
package com.garnoto.tile.partnersubscription;

import com.garnoto.tile.endpoints.GetPartnerSubscription;

import retrofit.Callback;
import retrofit.client.Response;

public interface PartnerSubscriptionApi {

    void putPartnerSubscription(String tileUuid, boolean offerSubscription, Callback<Response> callback);

    void getPartnerSubscription(String tileUuid, Callback<GetPartnerSubscription.GetPartnerSubscriptionResponse> callback);
}
