/*
 * Callback interface taking one feature name as a String.
 */
package com.garnoto.tile.featureflags;

public interface FeatureUpdateListener {
    void onFeatureUpdated2(String feature);
}
