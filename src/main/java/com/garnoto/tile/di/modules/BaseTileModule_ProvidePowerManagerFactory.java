/*
 * Resolves the Context on each get(), looks up the "power" system service (Context.POWER_SERVICE)
 * and casts it to PowerManager. A null lookup result throws a NullPointerException with the
 * @Provides message.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;
import android.os.PowerManager;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseTileModule_ProvidePowerManagerFactory implements Provider {
    public final Provider<Context> contextProvider;

    public BaseTileModule_ProvidePowerManagerFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        PowerManager powerManager = (PowerManager) this.contextProvider.get().getSystemService("power");
        Objects.requireNonNull(powerManager, "Cannot return null from a non-@Nullable @Provides method");
        return powerManager;
    }
}
