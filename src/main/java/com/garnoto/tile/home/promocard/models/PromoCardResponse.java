/*
 * Top-level JSON wrapper holding a result with the card and its analytics token. It is valid only
 * when the result and the card both exist and the card passes PromoCard.isValid; the token is not
 * checked.
 */
package com.garnoto.tile.home.promocard.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PromoCardResponse {

    public PromoCardResult result;

    public boolean isValid() {
        if (result == null) {
            return false;
        }
        return result.isValid();
    }

    public static class PromoCardResult {
        @SerializedName("promo_card")
        public PromoCard promoCard;
        @SerializedName("analytics_token")
        public String analyticsToken;

        public boolean isValid() {
            if (promoCard == null) {
                return false;
            }
            return promoCard.isValid();
        }
    }
}
