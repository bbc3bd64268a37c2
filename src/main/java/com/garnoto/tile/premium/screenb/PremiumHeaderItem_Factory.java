/*
 * Returns a new PremiumHeaderItem with no dependencies on each get call.
 */
package com.garnoto.tile.premium.screenb;

import javax.inject.Provider;

public final class PremiumHeaderItem_Factory implements Provider {

    public static final class InstanceHolder {
        /**
         * Shared factory instance, initialized when InstanceHolder is first touched.
         */
        public static final PremiumHeaderItem_Factory INSTANCE = new PremiumHeaderItem_Factory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new PremiumHeaderItem();
    }
}
