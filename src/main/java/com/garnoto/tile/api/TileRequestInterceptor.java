/*
 * Adds app id and app version headers to each outgoing request, plus a Cookie header carrying the
 * value TileCookieManager last saved, when there is one.
 */
package com.garnoto.tile.api;

import android.text.TextUtils;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.NetworkManager;
import com.garnoto.tile.network.ApiEndpoints;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;

import retrofit.RequestInterceptor;

public class TileRequestInterceptor implements RequestInterceptor {

    private PersistenceDelegate persistenceDelegate;
    private ApiEndpoints apiEndpoints;
    private TileAppDelegate tileAppDelegate;

    public TileRequestInterceptor(PersistenceDelegate persistenceDelegate,
                                  ApiEndpoints apiEndpoints, TileAppDelegate tileAppDelegate) {
        this.persistenceDelegate = persistenceDelegate;
        this.apiEndpoints = apiEndpoints;
        this.tileAppDelegate = tileAppDelegate;
    }

    @Override
    public void intercept(RequestFacade request) {
        // Values are read from the delegates on every request, so a changed cookie or version
        // applies to the next call without rebuilding the interceptor.
        request.addHeader("tile_app_id", apiEndpoints.getAppId());
        request.addHeader("tile_app_version", tileAppDelegate.getAppVersion());
        String cookie = persistenceDelegate.getCookie();
        MasterLog.v(NetworkManager.TAG, "addHeader hasCookie=" + !TextUtils.isEmpty(cookie));
        // Null and empty both count as no cookie, so the empty string saved when the server
        // expires the cookie results in no header rather than an empty one.
        if (!TextUtils.isEmpty(cookie)) {
            request.addHeader("Cookie", cookie);
        }
    }
}
