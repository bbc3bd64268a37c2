/*
 * Creates LocationAnomalyLogger objects, which take no dependencies, and returns a new one on each
 * get() call.
 */
package com.garnoto.tile.locationhistory.anomaly;

import javax.inject.Provider;

public final class LocationAnomalyLogger_Factory implements Provider {

    /**
     * Holds one shared, stateless factory, created when this holder class is first loaded.
     */
    public static final class InstanceHolder {
        public static final LocationAnomalyLogger_Factory INSTANCE = new LocationAnomalyLogger_Factory();
    }

    @Override
    public Object get() {
        return new LocationAnomalyLogger();
    }
}
