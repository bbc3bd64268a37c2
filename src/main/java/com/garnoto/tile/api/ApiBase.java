/*
 * Base for API classes that holds the network, authentication and clock delegates and builds
 * per-request header fields. The URL template's first format specifier is filled with the base URL
 * and any further ones with the given arguments, and the result goes to the network delegate along
 * with the current time and the refresh token.
 */
package com.garnoto.tile.api;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;

public abstract class ApiBase {

    protected final NetworkDelegate networkDelegate;
    protected final AuthenticationDelegate authenticationDelegate;
    protected final DateProvider dateProvider;

    protected ApiBase(AuthenticationDelegate authenticationDelegate, NetworkDelegate networkDelegate, DateProvider dateProvider) {
        this.authenticationDelegate = authenticationDelegate;
        this.networkDelegate = networkDelegate;
        this.dateProvider = dateProvider;
    }

    /**
     * Example: template "%s/tiles/%s" with base URL B and arg1 "t9" becomes "B/tiles/t9"; a
     * template with more specifiers than supplied arguments makes String.format throw.
     */
    protected NetworkDelegate.RequiredHeaderFields getHeaderFields(String url) {
        url = String.format(url, networkDelegate.getBaseUrl());
        return networkDelegate.getRequiredHeaderFields(dateProvider.getCurrentTimeMillis(),
                url, authenticationDelegate.getRefreshToken());
    }

    protected NetworkDelegate.RequiredHeaderFields getHeaderFields(String url, String arg1) {
        url = String.format(url, networkDelegate.getBaseUrl(), arg1);
        return networkDelegate.getRequiredHeaderFields(dateProvider.getCurrentTimeMillis(),
                url, authenticationDelegate.getRefreshToken());
    }

    protected NetworkDelegate.RequiredHeaderFields getHeaderFields(String url, String arg1, String arg2) {
        url = String.format(url, networkDelegate.getBaseUrl(), arg1, arg2);
        return networkDelegate.getRequiredHeaderFields(dateProvider.getCurrentTimeMillis(),
                url, authenticationDelegate.getRefreshToken());
    }

}
