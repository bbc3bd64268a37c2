/*
 * Supplies a TileCookieManager by handing ApiModule's createTileCookieManager a
 * PersistenceDelegate taken from the injected provider. get() and provideTileCookieManager()
 * follow the same path, and the static create() wires a module and provider into a new factory.
 * The factory caches nothing, so every call reaches the module again.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.api.TileCookieManager;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTileCookieManagerFactory implements Factory {
    private final ApiModule module;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;

    @Override
    public Object get() {
        return provideTileCookieManager();
    }

    public ApiModule_ProvideTileCookieManagerFactory(ApiModule module, Provider<PersistenceDelegate> persistenceDelegateProvider) {
        this.module = module;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
    }

    public TileCookieManager provideTileCookieManager() {
        // If the module returns null, checkNotNull throws a NullPointerException with the message
        // below instead of letting null into the graph.
        return Preconditions.checkNotNull(this.module.createTileCookieManager(this.persistenceDelegateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TileCookieManager> create(ApiModule module, Provider<PersistenceDelegate> persistenceDelegateProvider) {
        return new ApiModule_ProvideTileCookieManagerFactory(module, persistenceDelegateProvider);
    }
}
