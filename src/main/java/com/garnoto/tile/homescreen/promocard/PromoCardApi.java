/*
 * Fetches the promo card through ApiHelper and acts on whether it may be shown. getPromoCard wraps
 * the caller's callback in PromoCardApi$1 and starts the request. That callback later calls the
 * static handleResponse with its decision. When the card may show, handleResponse logs it as shown
 * and passes the result to the callback's onSuccess. Otherwise it asks the server to dismiss the
 * card permanently and logs the dismissal, and the caller's callback gets no call at all.
 */
package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.api.ApiHelper;
import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.home.promocard.models.PromoCardResponse;
import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.network.NoOpTileCallback;
import com.garnoto.tile.network.TileResponse;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.time.TileClock;

public class PromoCardApi {

    public final ApiHelper apiHelper;
    public final TileClock clock;
    public final PersistenceDelegate persistenceDelegate;
    public final LirFeatureManager lirFeatureManager;
    public final PromoViewLogger viewLogger;
    /**
     * Read by PromoCardApi$1 to reach the subscription delegate.
     */
    public final PromoCardValidator validator;

    public PromoCardApi(ApiHelper apiHelper, PersistenceDelegate persistenceDelegate, LirFeatureManager lirFeatureManager, TileClock clock,
                        PromoViewLogger viewLogger, PromoCardValidator validator) {
        this.apiHelper = apiHelper;
        this.clock = clock;
        this.persistenceDelegate = persistenceDelegate;
        this.lirFeatureManager = lirFeatureManager;
        this.viewLogger = viewLogger;
        this.validator = validator;
    }

    /**
     * Static and given the api explicitly, so the callback object can call it with the instance it
     * holds.
     */
    public static void handleResponse(PromoCardApi api, PromoCardResultCallback callback, PromoCard promoCard,
                                      PromoCardResponse promoCardResponse, boolean shouldShow, String source, int statusCode) {
        PromoViewLogger viewLogger = api.viewLogger;
        if (shouldShow) {
            // The analytics token comes from the response result and is logged with the promo id,
            // type, title and source.
            String analyticsToken = promoCardResponse.result.analyticsToken;
            viewLogger.analyticsDelegate.logPromoCardShown(promoCard.getPromoId(), analyticsToken, promoCard.getType(), promoCard.getTitle(), source);
            callback.onSuccess(statusCode, promoCardResponse.result);
        } else {
            // The dismissal request uses a no-op callback, so its outcome is ignored and does not
            // affect the caller.
            api.apiHelper.dismissPromoCard(promoCard.getPromoId(), "permanent", new NoOpTileCallback<TileResponse>());
            String analyticsToken = promoCardResponse.result.analyticsToken;
            viewLogger.analyticsDelegate.logPromoCardDismissed(promoCard.getPromoId(), analyticsToken, promoCard.getType(), promoCard.getTitle(), source);
        }
    }

    /**
     * Returns at once; results arrive later through the wrapped callback.
     */
    public final void getPromoCard(PromoCardResultCallback callback) {
        PromoCardApi$1 tileCallback = new PromoCardApi$1(this, callback);
        apiHelper.getPromoCard(tileCallback);
    }
}
