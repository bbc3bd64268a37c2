/*
 * Holds the subscription delegate that PromoCardApi$1 checks so that Premium promos are not shown
 * to users it reports as premium.
 */
package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.subscription.SubscriptionDelegate;

public class PromoCardValidator {
    public final SubscriptionDelegate subscriptionDelegate;

    public PromoCardValidator(SubscriptionDelegate subscriptionDelegate) {
        this.subscriptionDelegate = subscriptionDelegate;
    }
}
