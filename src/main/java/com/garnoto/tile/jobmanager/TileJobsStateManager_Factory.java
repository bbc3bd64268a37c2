/*
 * Supplies TileJobsStateManager objects through a factory that needs no dependencies. One shared
 * factory instance is held in InstanceHolder and returned by create.
 */
package com.garnoto.tile.jobmanager;

import dagger.internal.Factory;

public final class TileJobsStateManager_Factory implements Factory<TileJobsStateManager> {

    public static final class InstanceHolder {
        public static final TileJobsStateManager_Factory INSTANCE = new TileJobsStateManager_Factory();

        public static TileJobsStateManager_Factory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public TileJobsStateManager get() {
        // Each get builds a new TileJobsStateManager; only the factory itself is shared.
        return newInstance();
    }

    public static TileJobsStateManager_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static TileJobsStateManager newInstance() {
        return new TileJobsStateManager();
    }
}
