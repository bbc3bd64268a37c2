/*
 * Retrofit request interceptor that stamps every outgoing request with an Authorization header
 * whose value comes from RemoteLoggingFeatureManager.
 */
package com.garnoto.tile.analytics.api;

import retrofit.RequestInterceptor;

public class SplunkRequestInterceptor implements RequestInterceptor {
    private RemoteLoggingFeatureManager remoteLoggingFeatureManager;

    public SplunkRequestInterceptor(RemoteLoggingFeatureManager remoteLoggingFeatureManager) {
        this.remoteLoggingFeatureManager = remoteLoggingFeatureManager;
    }

    @Override
    public void intercept(RequestFacade request) {
        // The key is read again on each request rather than cached, so a changed key applies from
        // the next call.
        String authorizationKey = remoteLoggingFeatureManager.getAuthorizationKey();
        request.addHeader("Authorization", authorizationKey);
    }
}
