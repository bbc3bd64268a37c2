/*
 * Fetches community statistics around a coordinate. Each call builds an authenticated endpoint
 * proxy through the network delegate, gathers signed header fields for the endpoint's path
 * pattern, and sends the request asynchronously, so the result arrives only through the supplied
 * callback.
 */
package com.garnoto.tile.community.api;

import com.garnoto.tile.api.ApiBase;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;

import retrofit.Callback;

public class CommunityInfoApi extends ApiBase {

    /**
     * Package-private, so callers get instances from the factory in this package, which supplies
     * the three delegates.
     */
    CommunityInfoApi(AuthenticationDelegate authenticationBroker, NetworkDelegate networkBroker, DateProvider dateProvider) {
        super(authenticationBroker, networkBroker, dateProvider);
    }

    public void loadCommunityInfo(double latitude, double longitude, Callback<GetCommunityInfoEndpoint.GetCommunityInfoResponse> callback) {
        GetCommunityInfoEndpoint getCommunityInfoEndpoint = networkDelegate.createAuthApi(GetCommunityInfoEndpoint.class);
        final NetworkDelegate.RequiredHeaderFields headerFields = getHeaderFields(GetCommunityInfoEndpoint.ENDPOINT_PATTERN);
        getCommunityInfoEndpoint.getCommunityInfo(headerFields.userAgent, headerFields.timestamp, headerFields.authToken,
                latitude, longitude, callback);
    }
}
