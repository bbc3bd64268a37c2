/*
 * Supplies a new NuxIntroNavigator on every get() call; it needs no dependencies, so the one
 * shared factory held in InstanceHolder is enough.
 */
package com.garnoto.tile.nux.intro;

import javax.inject.Provider;

public final class NuxIntroNavigator_Factory implements Provider {

    public static final class InstanceHolder {
        public static final NuxIntroNavigator_Factory instance = new NuxIntroNavigator_Factory();
    }

    @Override
    public Object get() {
        return new NuxIntroNavigator();
    }
}
