/*
 * Converts promo-card events into TileEventAnalyticsDelegate calls, each sending the card's id,
 * type and title plus the analytics token and a source or action string. Most methods log on every
 * call. logImpressionOnce alone keeps state: it remembers the last token and promo id, so repeated
 * impressions of the same card are sent once.
 */
package com.garnoto.tile.home.promocard;

import com.garnoto.tile.home.promocard.models.Actionable;
import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

class PromoViewLogger {

    private final TileEventAnalyticsDelegate analyticsDelegate;
    /**
     * Both start null, so the first impression always logs.
     */
    private String lastAnalyticsToken;
    private String lastPromoId;

    PromoViewLogger(TileEventAnalyticsDelegate analyticsDelegate) {
        this.analyticsDelegate = analyticsDelegate;
    }

    // Logs only when the token or promo differs from the last logged impression.
    void logImpressionOnce(PromoCard promoCard, String analyticsToken, String source) {
        String promoId = promoCard.getPromoId();
        // Example: token t with promo p1 logs, t with p1 again is skipped, and t with p2 logs. A
        // null token or promo id is stored as null, so the following call logs again.
        if (lastAnalyticsToken == null || lastPromoId == null || !lastAnalyticsToken.equals(analyticsToken) || !lastPromoId.equals(promoId)) {
            lastAnalyticsToken = analyticsToken;
            lastPromoId = promoId;
            analyticsDelegate.logPromoCardImpression(promoId, analyticsToken, promoCard.getType(), promoCard.getTitle(), source);
        }
    }

    public void logActionClicked(PromoCard promoCard, String analyticsToken, Actionable actionable, String source) {
        analyticsDelegate.logPromoCardActionClicked(promoCard.getPromoId(), analyticsToken, promoCard.getType(),
                promoCard.getTitle(), source, actionable.getAction());
    }

    /**
     * The dismissal's own action string takes the place of source here, and the actionable's
     * action is sent last.
     */
    public void logActionDismissed(PromoCard promoCard, String analyticsToken, Actionable actionable, String action) {
        analyticsDelegate.logPromoCardActionDismissed(promoCard.getPromoId(), analyticsToken, promoCard.getType(),
                promoCard.getTitle(), action, actionable.getAction());
    }

    public void logPromoDismissed(PromoCard promoCard, String analyticsToken, String action) {
        analyticsDelegate.logPromoCardDismissed(promoCard.getPromoId(), analyticsToken, promoCard.getType(),
                promoCard.getTitle(), action);
    }

    /**
     * Unlike logImpressionOnce, this logs on every call; PromoCardApi calls it once per eligible
     * fetch.
     */
    public void logPromoShown(PromoCard promoCard, String analyticsToken, String source) {
        analyticsDelegate.logPromoCardShown(promoCard.getPromoId(), analyticsToken, promoCard.getType(), promoCard.getTitle(), source);
    }

    public void logPromoClosed(PromoCard promoCard, String analyticsToken, String source) {
        analyticsDelegate.logPromoCardClosed(promoCard.getPromoId(), analyticsToken, promoCard.getType(), promoCard.getTitle(), source);
    }

    public void logPromoClicked(PromoCard promoCard, String analyticsToken, String source) {
        analyticsDelegate.logPromoCardClicked(promoCard.getPromoId(), analyticsToken, promoCard.getType(), promoCard.getTitle(), source);
    }
}
