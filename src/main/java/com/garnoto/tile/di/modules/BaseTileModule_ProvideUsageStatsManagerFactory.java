package com.garnoto.tile.di.modules;

import android.app.usage.UsageStatsManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns the UsageStatsManager that the module derives from the injected Context, fetched fresh
 * on every get().
 */
public final class BaseTileModule_ProvideUsageStatsManagerFactory implements Factory {
    private final BaseTileModule module;
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provideUsageStatsManager();
    }

    public BaseTileModule_ProvideUsageStatsManagerFactory(BaseTileModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public UsageStatsManager provideUsageStatsManager() {
        // If the module returns null, NullPointerException is thrown instead of the null reaching
        // callers.
        return Preconditions.checkNotNull(this.module.createUsageStatsManager(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UsageStatsManager> create(BaseTileModule module, Provider<Context> contextProvider) {
        return new BaseTileModule_ProvideUsageStatsManagerFactory(module, contextProvider);
    }
}
