package com.garnoto.tile.featureflags.ui;

/**
 * Hilt_FeatureFlagActivity casts generatedComponent() to this interface to inject FeatureFlagActivity.
 */
public interface FeatureFlagActivity_GeneratedInjector {
    void injectFeatureFlagActivity(FeatureFlagActivity featureFlagActivity);
}
