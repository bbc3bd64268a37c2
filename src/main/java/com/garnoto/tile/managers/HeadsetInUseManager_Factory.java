/*
 * Returns a new HeadsetInUseManager on each get(). The factory has no dependencies, so one shared
 * factory instance is kept in InstanceHolder.
 */
package com.garnoto.tile.managers;

import javax.inject.Provider;

public final class HeadsetInUseManager_Factory implements Provider {
    public static final class InstanceHolder {
        public static final HeadsetInUseManager_Factory instance = new HeadsetInUseManager_Factory();
    }

    @Override
    public Object get() {
        return new HeadsetInUseManager();
    }
}
