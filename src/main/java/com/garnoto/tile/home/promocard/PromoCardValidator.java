/*
 * Decides whether a fetched promo card may be shown, combining the response's own validity check
 * with a premium-subscription rule.
 */
package com.garnoto.tile.home.promocard;

import com.garnoto.tile.home.promocard.models.PromoCardResponse;
import com.garnoto.tile.subscription.SubscriptionDelegate;

public class PromoCardValidator {

    private final SubscriptionDelegate subscriptionDelegate;

    public PromoCardValidator(SubscriptionDelegate subscriptionDelegate) {
        this.subscriptionDelegate = subscriptionDelegate;
    }

    /**
     * The && short-circuits, so the card type is read only for responses whose isValid() is true.
     */
    public boolean isEligible(PromoCardResponse promoCardResponse) {
        return promoCardResponse.isValid()
                && isTypeAllowed(promoCardResponse.result.promoCard.getType());
    }

    // Premium promos are not shown to users who already have premium.
    private boolean isTypeAllowed(String type) {
        // Example: type Premium with premium active gives false; Premium without it, or any other
        // type including null, gives true.
        return !("Premium".equals(type))
                || !subscriptionDelegate.isPremiumActive();
    }
}
