/*
 * Hands out one shared factory through create(). get() and newInstance() construct a new
 * TrustedPlaceListeners object on each call, so the factory is shared but the listener registries
 * it returns are not.
 */
package com.garnoto.tile.trustedplace;

import javax.inject.Provider;

public final class TrustedPlaceListeners_Factory implements Provider {

    /**
     * The holder's static field is initialized when the holder class is first used, so one factory
     * exists per class loader without explicit locking.
     */
    public static final class InstanceHolder {
        private static final TrustedPlaceListeners_Factory INSTANCE = new TrustedPlaceListeners_Factory();

        private InstanceHolder() {
        }

        public static TrustedPlaceListeners_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static TrustedPlaceListeners_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static TrustedPlaceListeners newInstance() {
        return new TrustedPlaceListeners();
    }

    @Override // javax.inject.Provider
    public TrustedPlaceListeners get() {
        return newInstance();
    }
}
