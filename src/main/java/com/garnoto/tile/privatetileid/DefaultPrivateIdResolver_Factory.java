/*
 * Produces a new DefaultPrivateIdResolver with no dependencies on every get call.
 */
package com.garnoto.tile.privatetileid;

import javax.inject.Provider;

public final class DefaultPrivateIdResolver_Factory implements Provider {

    public static final class InstanceHolder {
        /**
         * Single factory instance, created on first access to InstanceHolder.
         */
        public static final DefaultPrivateIdResolver_Factory INSTANCE = new DefaultPrivateIdResolver_Factory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new DefaultPrivateIdResolver();
    }
}
