/*
 * Implements the GDPR calls on top of the shared API base. Each method gets a Retrofit service for
 * GdprEndpoint from the network delegate and computes signed header fields for the user. It then
 * enqueues the call asynchronously, with the caller's callback adapted to Retrofit's callback
 * type. Both methods follow that same sequence, so results always arrive through the callback and
 * never as a return value.
 */
package com.garnoto.tile.gdpr.api;

import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.network.TileCallbackKt;
import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.network.api.ApiBase;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

public class GdprApiImpl extends ApiBase implements GdprApi {

    public GdprApiImpl(AuthenticationDelegate authenticationDelegate,
                       NetworkDelegate networkDelegate,
                       TileClock tileClock) {
        super(authenticationDelegate, networkDelegate, tileClock);
    }

    @Override
    public void getGdpr(String userUuid, TileCallback<GdprEndpoint.GdprGetResponse> callback) {
        // The service is fetched from the network delegate on every call rather than held in a
        // field.
        GdprEndpoint gdprService = getNetworkDelegate().getS3Service(GdprEndpoint.class);
        // The client uuid, timestamp and signature come from the endpoint pattern filled with the
        // user uuid. They are computed fresh per call, so the timestamp matches this request.
        NetworkDelegate.RequiredHeaderFields requiredHeaderFields = getHeaderFields(GdprEndpoint.ENDPOINT_PATTERN, userUuid);
        // enqueue returns at once, and success, failure or error is reported later through the
        // adapted callback.
        gdprService.getGdpr(
                userUuid,
                requiredHeaderFields.getClientUuid(),
                requiredHeaderFields.getTimestamp(),
                requiredHeaderFields.getSignature())
                .enqueue(TileCallbackKt.toRetrofit(callback));
    }

    @Override
    public void postGdpr(String userUuid,
                         @Gdpr.OptIn String tosOptIn,
                         @Gdpr.OptIn String marketingOptIn,
                         String currentTosVersion,
                         TileCallback<GdprEndpoint.GdprPostResponse> callback) {
        GdprEndpoint gdprService = getNetworkDelegate().getS3Service(GdprEndpoint.class);
        NetworkDelegate.RequiredHeaderFields requiredHeaderFields = getHeaderFields(GdprEndpoint.ENDPOINT_PATTERN, userUuid);
        // Besides the same three headers, the two opt-in values and the ToS version are passed
        // through unchanged as form fields.
        gdprService.postGdpr(
                userUuid,
                requiredHeaderFields.getClientUuid(),
                requiredHeaderFields.getTimestamp(),
                requiredHeaderFields.getSignature(),
                tosOptIn,
                marketingOptIn,
                currentTosVersion)
                .enqueue(TileCallbackKt.toRetrofit(callback));
    }
}
