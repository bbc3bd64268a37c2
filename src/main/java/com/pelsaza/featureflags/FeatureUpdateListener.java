package com.pelsaza.featureflags;

/**
 * Interface used to listen for feature updates.
 */
public interface FeatureUpdateListener {
    /**
     * Gets the updated flag key, on whichever thread calls onFlagUpdated.
     */
    void onFeatureUpdated(String key);
}
