/*
 * Creates a new ProtectLegalAdapter with no dependencies on every get call.
 */
package com.garnoto.tile.premium.protect;

import javax.inject.Provider;

public final class ProtectLegalAdapter_Factory implements Provider {

    public static final class InstanceHolder {
        /**
         * One shared factory instance, created when InstanceHolder is first accessed.
         */
        public static final ProtectLegalAdapter_Factory INSTANCE = new ProtectLegalAdapter_Factory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new ProtectLegalAdapter();
    }
}
