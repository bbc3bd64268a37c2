/*
 * Creates a new SmartAlertListeners on each get(). The InstanceHolder singleton works because the
 * factory itself holds no state.
 */
package com.garnoto.tile.leftbehind.common;

import javax.inject.Provider;

public final class SmartAlertListeners_Factory implements Provider {

    @Override
    public Object get() {
        return new SmartAlertListeners();
    }

    public static final class InstanceHolder {
        public static final SmartAlertListeners_Factory INSTANCE = new SmartAlertListeners_Factory();
    }
}
