/*
 * Builds and sends the signed community-stats request. It obtains the endpoint from the network
 * delegate's S3 service, gets the client UUID, timestamp and signature header values for the
 * endpoint pattern, and enqueues the call so the callback answers asynchronously.
 */
package com.garnoto.tile.community.info.api;

import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.network.TileCallbackKt;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.network.api.ApiBase;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import retrofit2.Call;

public class CommunityInfoApi extends ApiBase {

    public CommunityInfoApi(AuthenticationDelegate authenticationDelegate,
                            NetworkDelegate networkDelegate,
                            TileClock tileClock) {
        super(authenticationDelegate, networkDelegate, tileClock);
    }

    public void loadCommunityInfo(double lat, double lon, TileCallback<GetCommunityInfoEndpoint.GetCommunityInfoResponse> cb) {
        GetCommunityInfoEndpoint endpoint = getNetworkDelegate().getS3Service(GetCommunityInfoEndpoint.class);
        // The pattern passed here names the same community/stats path as the @GET annotation, so
        // change both together.
        NetworkDelegate.RequiredHeaderFields requiredHeaderFields = getHeaderFields(GetCommunityInfoEndpoint.ENDPOINT_PATTERN);
        Call<GetCommunityInfoEndpoint.GetCommunityInfoResponse> call = endpoint.getCommunityInfo(
                requiredHeaderFields.getClientUuid(),
                requiredHeaderFields.getTimestamp(),
                requiredHeaderFields.getSignature(),
                lat, lon
        );
        // Adapts the TileCallback to a Retrofit callback, and loadCommunityInfo returns before any
        // response arrives.
        call.enqueue(TileCallbackKt.toRetrofit(cb));
    }
}
