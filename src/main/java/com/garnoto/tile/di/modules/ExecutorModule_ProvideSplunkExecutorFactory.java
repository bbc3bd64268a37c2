/*
 * Keeps no state and is shared through InstanceHolder.INSTANCE, which is created when the holder
 * is first accessed. Every get() requests a new executor named "tile-splunk" from
 * TileThreadFactory.
 */
package com.garnoto.tile.di.modules;

import com.pelsaza.core.thread.TileThreadFactory;

import javax.inject.Provider;

public final class ExecutorModule_ProvideSplunkExecutorFactory implements Provider {

    public static final class InstanceHolder {
        public static final ExecutorModule_ProvideSplunkExecutorFactory INSTANCE = new ExecutorModule_ProvideSplunkExecutorFactory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return TileThreadFactory.createSingleThreadExecutor("tile-splunk");
    }
}
