/*
 * Retrofit-backed implementation of the partner subscription contract. Each call creates an
 * authenticated service, builds the full endpoint URL from the base URL, and derives the required
 * headers from the current time, that URL and the stored refresh token. Both methods follow the
 * same steps and hand the caller's callback straight to Retrofit, so results arrive
 * asynchronously.
 */
package com.garnoto.tile.partnersubscription;

import com.garnoto.tile.endpoints.GetPartnerSubscription;
import com.garnoto.tile.endpoints.PutPartnerSubscription;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;

import retrofit.Callback;
import retrofit.client.Response;

public class PartnerSubscriptionApiImpl implements PartnerSubscriptionApi {

    private NetworkDelegate networkDelegate;
    private AuthenticationDelegate authenticationDelegate;

    public PartnerSubscriptionApiImpl(NetworkDelegate networkDelegate, AuthenticationDelegate authenticationDelegate) {
        this.networkDelegate = networkDelegate;
        this.authenticationDelegate = authenticationDelegate;
    }

    @Override
    public void putPartnerSubscription(String tileUuid, boolean offerSubscription, Callback<Response> callback) {
        PutPartnerSubscription api = networkDelegate.createAuthApi(PutPartnerSubscription.class);
        // The endpoint pattern takes the base URL as its only format argument. The resulting URL
        // is used only to compute the headers and is not passed to the service.
        String url = String.format(PutPartnerSubscription.ENDPOINT_PATTERN, networkDelegate.getBaseUrl());
        // The header computation receives this timestamp, and the request sends the
        // headerFields.timestamp value it returns.
        long timestamp = System.currentTimeMillis();
        NetworkDelegate.RequiredHeaderFields headerFields = networkDelegate.getRequiredHeaderFields(timestamp, url, authenticationDelegate.getRefreshToken());
        api.putPartnerSubscription(headerFields.userAgent, headerFields.timestamp,
                    headerFields.authToken, tileUuid, offerSubscription, callback);
    }

    @Override
    public void getPartnerSubscription(String tileUuid, Callback<GetPartnerSubscription.GetPartnerSubscriptionResponse> callback) {
        GetPartnerSubscription api = networkDelegate.createAuthApi(GetPartnerSubscription.class);
        // Same steps as the PUT call, using the GET endpoint pattern.
        String url = String.format(GetPartnerSubscription.ENDPOINT_PATTERN, networkDelegate.getBaseUrl());
        long timestamp = System.currentTimeMillis();
        NetworkDelegate.RequiredHeaderFields headerFields = networkDelegate.getRequiredHeaderFields(timestamp, url, authenticationDelegate.getRefreshToken());
        api.getPartnerSubscription(headerFields.userAgent, headerFields.timestamp,
                headerFields.authToken, tileUuid, callback);
    }
}
