/*
 * Callback for a status fetch: the opted-in result, or a failure that carries no value.
 */
package com.garnoto.tile.partnersubscription;

public interface PartnerSubscriptionStatusListener {
    void onStatusRetrieved(boolean optedIn);
    void onFailure();
}
