/*
 * Reads the application field of the given TileApplicationModule on each get() and rejects null.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.TileApplication;

import java.util.Objects;

import javax.inject.Provider;

public final class TileApplicationModule_ProvideTileApplicationFactory implements Provider {
    public final TileApplicationModule module;

    public TileApplicationModule_ProvideTileApplicationFactory(TileApplicationModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // The field is read at call time, so later calls see any reassignment of
        // module.application.
        return Objects.requireNonNull(module.application, "Cannot return null from a non-@Nullable @Provides method");
    }
}
