package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.home.promocard.models.PromoCardResponse;

/**
 * Result of PromoCardApi.getPromoCard: a card to show, no card, or a failed request.
 */
public interface PromoCardResultCallback {

    void onSuccess(int requestId, PromoCardResponse.PromoCardResult responseBody);

    void onNoPromo();

    void onError(String errorMessage);

    void onFailure(int errorCode, String failureMessage);
}
