/*
 * Supplies a new SeparationAlertAdapter on each get() call; the adapter takes no dependencies, so
 * the single stateless factory in InstanceHolder can serve every caller.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

import javax.inject.Provider;

public final class SeparationAlertAdapter_Factory implements Provider {

    @Override
    public Object get() {
        return new SeparationAlertAdapter();
    }

    public static final class InstanceHolder {
        public static final SeparationAlertAdapter_Factory INSTANCE = new SeparationAlertAdapter_Factory();
    }
}
