/*
 * Returns a new HistoryMapStates on every get(). The factory has no dependencies, so one shared
 * factory instance is kept in InstanceHolder.
 */
package com.garnoto.tile.locationhistory.view.map;

import javax.inject.Provider;

public final class HistoryMapStates_Factory implements Provider {

    public static final class InstanceHolder {
        public static final HistoryMapStates_Factory instance = new HistoryMapStates_Factory();
    }

    @Override
    public Object get() {
        return new HistoryMapStates();
    }
}
