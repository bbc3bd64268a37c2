/*
 * Fetches the server's app properties either asynchronously or as a blocking call. Both paths sign
 * the versioned "appproperties" path with a single clock reading, passing the caller's authToken
 * to createHeaderFields. Both then pick a request shape by whether that token is empty. The async
 * path gets its service from getService and adapts the TileCallbackAsync to a Retrofit callback.
 * The blocking path uses getS3Service, runs on the calling thread and turns I/O failures into an
 * error Response instead of throwing.
 */
package com.garnoto.tile.apppolicies.api;

import android.text.TextUtils;

import com.garnoto.tile.network.TileCallbackAsync;
import com.garnoto.tile.network.TileCallbackAsyncKt;
import com.garnoto.tile.network.TileCallbackKt;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.time.TileClock;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Response;

public class AppPoliciesApiImpl implements AppPoliciesApi {

    private final NetworkDelegate networkDelegate;
    private final TileClock tileClock;

    public AppPoliciesApiImpl(NetworkDelegate networkDelegate,
                              TileClock tileClock) {
        this.networkDelegate = networkDelegate;
        this.tileClock = tileClock;
    }

    /**
     * Gets App properties
     */
    @Override
    public void getAppProperties(String authToken, TileCallbackAsync<GetAppPropertiesEndpoint.GetAppPropertiesResponse> callback) {
        // The async path uses getService, while getAppPropertiesSynchronous uses getS3Service. The
        // two paths are therefore not interchangeable without checking which service each needs.
        GetAppPropertiesEndpoint getAppPropertiesEndpoint = networkDelegate.getService(GetAppPropertiesEndpoint.class);
        String endpoint = String.format(GetAppPropertiesEndpoint.ENDPOINT_PATTERN, networkDelegate.getAppVersion());
        long timestamp = tileClock.currentTimeMillis();
        // The header fields are derived before the token check, so both branches use the same
        // timestamp and signature.
        NetworkDelegate.RequiredHeaderFields headerFields = networkDelegate.createHeaderFields(timestamp, endpoint, authToken);
        // TextUtils.isEmpty is true for both null and "". In either case the request is sent
        // without the tile_client_uuid header.
        if (TextUtils.isEmpty(authToken)) {
            // toRetrofit2 adapts the TileCallbackAsync, and the raw Callback cast lets that
            // adapter be passed to enqueue for this response type.
            getAppPropertiesEndpoint.getAppProperties(headerFields.getTimestamp(), headerFields.getSignature())
                    .enqueue((Callback<GetAppPropertiesEndpoint.GetAppPropertiesResponse>) (Callback) TileCallbackAsyncKt.toRetrofit2(callback));
        } else {
            getAppPropertiesEndpoint.getAppProperties(headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature())
                    .enqueue((Callback<GetAppPropertiesEndpoint.GetAppPropertiesResponse>) (Callback) TileCallbackAsyncKt.toRetrofit2(callback));
        }
    }

    @Override
    public Response<GetAppPropertiesEndpoint.GetAppPropertiesResponse> getAppPropertiesSynchronous(String authToken) {
        // execute blocks the calling thread until the response arrives, so on Android this must
        // not run on the main thread.
        GetAppPropertiesEndpoint getAppPropertiesEndpoint = networkDelegate.getS3Service(GetAppPropertiesEndpoint.class);
        String endpoint = String.format(GetAppPropertiesEndpoint.ENDPOINT_PATTERN, networkDelegate.getAppVersion());
        long timestamp = tileClock.currentTimeMillis();
        NetworkDelegate.RequiredHeaderFields headerFields = networkDelegate.createHeaderFields(timestamp, endpoint, authToken);
        try {
            if (TextUtils.isEmpty(authToken)) {
                return getAppPropertiesEndpoint.getAppProperties(headerFields.getTimestamp(), headerFields.getSignature()).execute();
            }
            // A non-empty token selects the overload that also sends the tile_client_uuid header.
            return getAppPropertiesEndpoint.getAppProperties(headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature()).execute();
        } catch (IOException e) {
            // Only IOException is turned into an error Response here, so callers check the
            // Response instead of catching. Other exceptions still propagate.
            return TileCallbackKt.toErrorResponse(e);
        }
    }
}
