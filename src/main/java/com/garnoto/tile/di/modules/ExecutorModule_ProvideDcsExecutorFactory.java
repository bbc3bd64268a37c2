/*
 * A stateless factory reached through InstanceHolder.INSTANCE. Each get() asks
 * TileThreadFactory.createSingleThreadExecutor for an executor named "tile-dcs", and nothing is
 * cached here.
 */
package com.garnoto.tile.di.modules;

import com.pelsaza.core.thread.TileThreadFactory;

import javax.inject.Provider;

public final class ExecutorModule_ProvideDcsExecutorFactory implements Provider {

    public static final class InstanceHolder {
        public static final ExecutorModule_ProvideDcsExecutorFactory INSTANCE = new ExecutorModule_ProvideDcsExecutorFactory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return TileThreadFactory.createSingleThreadExecutor("tile-dcs");
    }
}
