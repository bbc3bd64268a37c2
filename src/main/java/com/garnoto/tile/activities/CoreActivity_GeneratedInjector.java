package com.garnoto.tile.activities;

/**
 * Hilt_CoreActivity casts generatedComponent() to this interface to inject CoreActivity.
 */
public interface CoreActivity_GeneratedInjector {
    void injectCoreActivity(CoreActivity coreActivity);
}
