/*
 * Returns a new PrivateIdV0 with no dependencies on every get call.
 */
package com.garnoto.tile.privatetileid;

import javax.inject.Provider;

public final class PrivateIdV0_Factory implements Provider {

    public static final class InstanceHolder {
        /**
         * Shared factory instance held by the nested class.
         */
        public static final PrivateIdV0_Factory INSTANCE = new PrivateIdV0_Factory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new PrivateIdV0();
    }
}
