/*
 * Dagger factory: create() hands out one shared stateless instance, and each get() builds a new
 * LocationUpdateFactory.
 */
package com.garnoto.tile.locationhistory.data;

import dagger.internal.Factory;

public final class LocationUpdateFactory_Factory implements Factory<LocationUpdateFactory> {
    private static final LocationUpdateFactory_Factory INSTANCE = new LocationUpdateFactory_Factory();

    @Override
    public LocationUpdateFactory get() {
        return new LocationUpdateFactory();
    }

    public static Factory<LocationUpdateFactory> create() {
        return INSTANCE;
    }
}
