/*
 * Exposes the DcsSource from a LirActivityModule as a provider by delegating each get() call to
 * the module's retrieveDcsSource method.
 */
package com.garnoto.tile.lir.di;

import com.garnoto.tile.lir.DcsSource;

import java.util.Objects;

import javax.inject.Provider;

public final class LirActivityModule_RetrieveDcsSourceFactory implements Provider {
    public final LirActivityModule module;

    public LirActivityModule_RetrieveDcsSourceFactory(LirActivityModule lirActivityModule) {
        this.module = lirActivityModule;
    }

    @Override
    public Object get() {
        DcsSource dcsSource = this.module.retrieveDcsSource();
        // If the module returns null, this line throws a NullPointerException with this message
        // instead of handing null to the dependent.
        Objects.requireNonNull(dcsSource, "Cannot return null from a non-@Nullable @Provides method");
        return dcsSource;
    }
}
