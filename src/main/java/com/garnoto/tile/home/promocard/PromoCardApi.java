/*
 * Fetches the signed-in user's promo card from the server and sends permanent dismissals back.
 * fetchPromoCard issues an asynchronous GET and, on success, records the fetch time and filters
 * out empty results. It then asks PromoCardValidator whether the card may be shown. If so, it logs
 * the card as shown and hands it to the presenter's PromoCardResult; if not, it dismisses the card
 * on the server and logs it as closed. Both requests sign themselves with header fields from
 * ApiBase's getHeaderFields, which receives the request's path template and ids.
 */
package com.garnoto.tile.home.promocard;

import com.garnoto.tile.api.ApiBase;
import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.home.promocard.models.PromoCardResponse;
import com.garnoto.tile.homescreen.fragment.HomePresenter;
import com.garnoto.tile.network.NoOpRetrofitCallback;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PromoCardApi extends ApiBase {

    private final PromoCardApiService promoCardApiService;
    private final PersistenceDelegate persistenceDelegate;
    private final PromoCardValidator promoCardValidator;
    private PromoViewLogger promoViewLogger;

    /**
     * Package-private: instances come from PromoCardApi_Factory, which passes the providers'
     * values in this order.
     */
    PromoCardApi(PromoCardApiService promoCardApiService, AuthenticationDelegate authenticationDelegate,
                 NetworkDelegate networkDelegate, PersistenceDelegate persistenceDelegate, DateProvider dateProvider,
                 PromoViewLogger promoViewLogger,
                 PromoCardValidator promoCardValidator) {
        // The super call stores the authentication, network and date delegates; the
        // authenticationDelegate and dateProvider fields read below come from ApiBase.
        super(authenticationDelegate, networkDelegate, dateProvider);
        this.promoCardApiService = promoCardApiService;
        this.persistenceDelegate = persistenceDelegate;
        this.promoViewLogger = promoViewLogger;
        this.promoCardValidator = promoCardValidator;
    }

    public void fetchPromoCard(final String source, final HomePresenter.PromoCardResult promoCardResult) {
        String userUuid = authenticationDelegate.getUserUuid();
        NetworkDelegate.RequiredHeaderFields headerFields = getHeaderFields("%s/users/%s/promo_card", userUuid);
        promoCardApiService.getPromoCard(headerFields.userAgent, headerFields.timestamp, headerFields.authToken, userUuid,
                new Callback<PromoCardResponse>() {
                    @Override
                    public void success(PromoCardResponse responseData, Response response) {
                        handlePromoCardResponse(responseData, response);
                    }

                    private void handlePromoCardResponse(PromoCardResponse responseData, Response response) {
                        // The fetch time is saved before any check, so empty and ineligible
                        // responses also count as a fetch, while a failed request leaves it
                        // unchanged.
                        persistenceDelegate.setPromoCardLastFetchTime(dateProvider.getCurrentTimeMillis());
                        // A missing result and a result without a card both end in onEmptyResult,
                        // and the available flag is not touched on either path.
                        if (responseData.result == null) {
                            promoCardResult.onEmptyResult();
                            return;
                        }
                        PromoCard promoCard = responseData.result.promoCard;
                        if (promoCard == null) {
                            promoCardResult.onEmptyResult();
                            return;
                        }
                        // Only on the eligible path does the presenter hear success and the
                        // available flag get set to true; on the ineligible path the caller's
                        // PromoCardResult receives no callback at all.
                        if (promoCardValidator.isEligible(responseData)) {
                            promoViewLogger.logPromoShown(promoCard, responseData.result.analyticsToken, source);
                            promoCardResult.onSuccess(responseData.result, response);
                            persistenceDelegate.setPromoCardAvailable(true);
                        } else {
                            // Cards this user can't use are dismissed for good on the server.
                            String promoId = promoCard.getPromoId();
                            dismissPromoCard(promoId, "permanent");
                            promoViewLogger.logPromoClosed(promoCard, responseData.result.analyticsToken, source);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        promoCardResult.failure(retrofitError);
                    }
                });
    }

    /**
     * The reply goes to a NoOpRetrofitCallback and nothing here reads its outcome; the signing
     * path template now also carries the promo id.
     */
    void dismissPromoCard(String promoId, @PromoCard.PromoCardDuration String duration) {
        String userUuid = authenticationDelegate.getUserUuid();
        NetworkDelegate.RequiredHeaderFields headerFields = getHeaderFields("%s/users/%s/promo_card/%s/dismiss", userUuid, promoId);
        promoCardApiService.dismissPromoCard(headerFields.userAgent, headerFields.timestamp, headerFields.authToken, userUuid, promoId, duration, new NoOpRetrofitCallback<>());
    }
}
