/*
 * Handles the promo-card fetch result for PromoCardApi. Failures and errors go straight to the
 * caller's callback. On success, a missing result or card becomes onNoPromo. Otherwise it decides
 * whether the card may show and passes that decision, with the source label, to
 * PromoCardApi.handleResponse, which either shows the card or dismisses it.
 */
package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.home.promocard.models.PromoCardResponse;
import com.garnoto.tile.network.TileCallback;

class PromoCardApi$1 implements TileCallback {
   public final PromoCardApi api;
   public final PromoCardResultCallback callback;
   /**
    * Source label sent with the shown and dismissed analytics events.
    */
   public final String source = "Tile List Screen";

   PromoCardApi$1(PromoCardApi api, PromoCardResultCallback callback) {
      super();
      this.api = api;
      this.callback = callback;
   }

   @Override
   public final void onFailure(int statusCode, String message) {
      callback.onFailure(statusCode, message);
   }

   @Override
   public final void onSuccess(int statusCode, Object responseObject) {
      // The cast assumes the network layer delivers a PromoCardResponse; any other type throws
      // ClassCastException here.
      PromoCardResponse response = (PromoCardResponse) responseObject;
      // With no result nothing is logged and no dismissal is sent; the caller only hears
      // onNoPromo.
      if (response.result == null) {
         callback.onNoPromo();
         return;
      }
      final PromoCardResponse.PromoCardResult result = response.result;
      PromoCard promoCard = result.promoCard;

      if (promoCard == null) {
         callback.onNoPromo();
         return;
      }

      boolean shouldShow;
      // A premium promo is not shown to users the subscription delegate already reports as premium
      shouldShow = response.isValid()
              && !("Premium".equals(response.result.promoCard.getType()) && api.validator.subscriptionDelegate.isPremium());

      // Cases: invalid or premium promo to a premium user gives false; a Protect card follows the
      // LIR feature flag; any other type gives true. Example: a valid Protect card with the flag
      // off is passed on with false and so gets dismissed.
      if (shouldShow) {
         if (!response.result.promoCard.getType().equals("Protect")) {
            PromoCardApi.handleResponse(api, callback, promoCard, response, true, source, statusCode);
         } else {
            PromoCardApi.handleResponse(api, callback, promoCard, response, api.lirFeatureManager.isEnabled(), source, statusCode);
         }
      } else {
         PromoCardApi.handleResponse(api, callback, promoCard, response, false, source, statusCode);
      }
   }

   @Override
   public final void onError(String message) {
      callback.onError(message);
   }
}
