/*
 * Keeps a per-tile cache of partner subscription status. The cache is filled asynchronously by
 * PartnerSubscriptionManager.fetchStatus when retrieveStatus runs with the feature enabled.
 * getCachedStatus never fetches. It returns true only for a tile whose last completed fetch
 * reported opted in.
 */
package com.garnoto.tile.partnersubscription;

import java.util.HashMap;
import java.util.Map;

/**
 * A helper class to retrieve partner subscription status
 */
public class RetrievePartnerSubscriptionStatusHelper {

    private final PartnerSubscriptionManager partnerSubscriptionManager;
    private final Map<String, Boolean> statusCache;
    private final PartnerSubscriptionFeatureManager featureManager;

    public RetrievePartnerSubscriptionStatusHelper(PartnerSubscriptionManager partnerSubscriptionManager,
                                                   PartnerSubscriptionFeatureManager featureManager) {
        this.partnerSubscriptionManager = partnerSubscriptionManager;
        statusCache = new HashMap<>();
        this.featureManager = featureManager;
    }

    public boolean getCachedStatus(String tileUuid) {
        // Checking containsKey first avoids unboxing a null for a tile with no entry, so an unseen
        // or still-pending tile reads as false.
        return statusCache.containsKey(tileUuid) && statusCache.get(tileUuid);
    }

    public void retrieveStatus(final String tileUuid) {
        if (!featureManager.isEnabled()) {
            return;
        }
        // Removing the old entry before fetching means a stale result reads as false while the new
        // request is in flight.
        statusCache.remove(tileUuid);
        partnerSubscriptionManager.fetchStatus(tileUuid, new PartnerSubscriptionStatusListener() {
            @Override
            public void onStatusRetrieved(boolean optedIn) {
                statusCache.put(tileUuid, optedIn);
            }

            @Override
            public void onFailure() {
                // A failed fetch is recorded as not opted in, so callers see false rather than the
                // entry staying absent.
                statusCache.put(tileUuid, false);
            }
        });
    }
}
