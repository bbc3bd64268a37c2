/*
 * Returns the object from the TileApplication provider as this binding's value, and throws
 * NullPointerException if it is null.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.TileApplication;

import java.util.Objects;

import javax.inject.Provider;

public final class TileApplicationModule_ProvideContextFactory implements Provider {
    public final Provider<TileApplication> application;

    public TileApplicationModule_ProvideContextFactory(Provider<TileApplication> application) {
        this.application = application;
    }

    @Override
    public Object get() {
        // The instance is returned without conversion, so no separate object is created for
        // callers.
        return Objects.requireNonNull(application.get(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
