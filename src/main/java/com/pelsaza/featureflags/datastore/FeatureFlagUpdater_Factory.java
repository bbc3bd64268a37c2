/*
 * Supplies a new FeatureFlagUpdater on each get() through the javax.inject Provider interface, and
 * needs no dependencies.
 */
package com.pelsaza.featureflags.datastore;

import javax.inject.Provider;

public final class FeatureFlagUpdater_Factory implements Provider {
    @Override
    public Object get() {
        return new FeatureFlagUpdater();
    }

    /**
     * Holds the single shared factory, built when first accessed.
     */
    public static final class InstanceHolder {
        public static final FeatureFlagUpdater_Factory INSTANCE = new FeatureFlagUpdater_Factory();
    }
}
