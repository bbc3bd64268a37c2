/*
 * Callback for a subscription change request, reporting only success or failure.
 */
package com.garnoto.tile.partnersubscription;

public interface PartnerSubscriptionUpdateListener {
    void onSuccess();

    void onFailure();
}
