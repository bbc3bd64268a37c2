/*
 * Sends the share-link and promo card requests, taking the authentication delegate and header
 * fields from ApiBase. Each method gets header fields from getHeaderFields with a path pattern and
 * its ids. It then calls ApiService or PromoCardApiService with the client uuid, timestamp and
 * signature followed by the request values, and enqueues the call with the adapted callback. Both
 * services are injected once and kept for the object's lifetime.
 */
package com.garnoto.tile.api;

import com.garnoto.tile.homescreen.promocard.PromoCardApiService;
import com.garnoto.tile.home.promocard.models.PromoCardResponse;
import com.garnoto.tile.network.NoOpTileCallback;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.network.TileCallbackKt;
import com.garnoto.tile.network.TileResponse;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.network.api.ApiBase;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

public class ApiHelper extends ApiBase {

    private final ApiService apiService;

    private final PromoCardApiService promoCardApiService;

    public ApiHelper(ApiService apiService, PromoCardApiService promoCardApiService, AuthenticationDelegate authenticationDelegate, NetworkDelegate networkDelegate, TileClock tileClock) {
        super(authenticationDelegate, networkDelegate, tileClock);
        this.apiService = apiService;
        this.promoCardApiService = promoCardApiService;
    }

    public void getShareLinkToken(String senderUuid, TileCallback<StringResponse> callback) {
        // The pattern has the same text as ApiService.LINK_SHARING_ENDPOINT_PATTERN, so the two
        // must change together; the user uuid is its argument, while senderUuid becomes the
        // tile_uuid form field.
        NetworkDelegate.RequiredHeaderFields headerFields = getHeaderFields("%s/users/user_tiles/link_share_token", getAuthenticationDelegate().getUserUuid());
        this.apiService.getShareLinkToken(headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature(), senderUuid).enqueue(TileCallbackKt.toRetrofit(callback));
    }

    public void acceptTileShare(String uuid, TileCallback<StringResponse> callback) {
        // The pattern matches ApiService.SHARE_ACCEPTANCE_ENDPOINT_PATTERN, and uuid is sent as
        // the token form field.
        NetworkDelegate.RequiredHeaderFields headerFields = getHeaderFields("%s/users/user_tiles/accept_tile_share", getAuthenticationDelegate().getUserUuid());
        this.apiService.acceptTileShare(headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature(), uuid).enqueue(TileCallbackKt.toRetrofit(callback));
    }

    public void getPromoCard(TileCallback<PromoCardResponse> callback) {
        // Read once so that the signed path and the endpoint argument use the same user uuid.
        String userUuid = getAuthenticationDelegate().getUserUuid();
        NetworkDelegate.RequiredHeaderFields headerFields = getHeaderFields("%s/users/%s/promo_card", userUuid);
        this.promoCardApiService.getPromoCard(headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature(), userUuid).enqueue(TileCallbackKt.toRetrofit(callback));
    }

    public void dismissPromoCard(String promoId, String campaignId, NoOpTileCallback<TileResponse> callback) {
        String userUuid = getAuthenticationDelegate().getUserUuid();
        // promoId appears both in the signed path and as an endpoint argument, while campaignId is
        // only sent with the request.
        NetworkDelegate.RequiredHeaderFields headerFields = getHeaderFields("%s/users/%s/promo_card/%s/dismiss", userUuid, promoId);
        this.promoCardApiService.dismissPromoCard(headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature(), userUuid, promoId, campaignId).enqueue(TileCallbackKt.toRetrofit(callback));
    }
}
