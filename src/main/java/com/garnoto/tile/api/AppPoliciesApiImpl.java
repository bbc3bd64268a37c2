/*
 * Builds a signed request for the app properties endpoint. It creates the Retrofit endpoint
 * through the network delegate and derives the header fields from the current time, the
 * appproperties URL and the token. It then calls the endpoint variant with or without an auth
 * token.
 */
package com.garnoto.tile.api;

import android.text.TextUtils;

import com.garnoto.tile.endpoints.GetAppPropertiesEndpoint;
import com.garnoto.tile.responsibilities.NetworkDelegate;

import retrofit.Callback;

public class AppPoliciesApiImpl implements AppPoliciesApi {

    private NetworkDelegate networkDelegate;

    public AppPoliciesApiImpl(NetworkDelegate networkDelegate) {
        this.networkDelegate = networkDelegate;
    }

    @Override
    public void getAppProperties(String authToken,
                                 Callback<GetAppPropertiesEndpoint.GetAppPropertiesResponse> cb) {
        GetAppPropertiesEndpoint endpoint = networkDelegate.createEndpoint(GetAppPropertiesEndpoint.class);
        long time = System.currentTimeMillis();
        String url = String.format("%s/appproperties", networkDelegate.getBaseUrl());
        NetworkDelegate.RequiredHeaderFields fields = networkDelegate.getRequiredHeaderFields(time, url, authToken);

        // An empty or null token selects the overload without the auth token field; the signature
        // is computed from the same inputs either way.
        if (TextUtils.isEmpty(authToken)) {
            endpoint.getAppProperties(fields.timestamp, fields.signature, cb);
        } else {
            endpoint.getAppProperties(fields.authToken, fields.timestamp, fields.signature, cb);
        }
    }
}
