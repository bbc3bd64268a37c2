/*
 * Builds a TileRequestInterceptor through ApiModule from three dependencies: a
 * PersistenceDelegate, the ApiEndpoints and a TileAppDelegate. Each dependency is pulled from its
 * provider at call time, not at construction. The result is then checked for null. create() is the
 * static way to obtain the factory as a typed Factory<TileRequestInterceptor>.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.api.TileRequestInterceptor;
import com.garnoto.tile.network.ApiEndpoints;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTileRequestInterceptorFactory implements Factory {
    private final ApiModule module;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<ApiEndpoints> apiEndpointsProvider;
    private final Provider<TileAppDelegate> tileAppDelegateProvider;

    /**
     * Because the class implements the raw Factory, get() returns Object; typed callers use
     * provideTileRequestInterceptor() or the Factory returned by create().
     */
    @Override
    public Object get() {
        return provideTileRequestInterceptor();
    }

    public ApiModule_ProvideTileRequestInterceptorFactory(ApiModule module, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<ApiEndpoints> apiEndpointsProvider, Provider<TileAppDelegate> tileAppDelegateProvider) {
        this.module = module;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.apiEndpointsProvider = apiEndpointsProvider;
        this.tileAppDelegateProvider = tileAppDelegateProvider;
    }

    public TileRequestInterceptor provideTileRequestInterceptor() {
        // The providers are read left to right on every call, and the argument order must match
        // createTileRequestInterceptor's parameters.
        return Preconditions.checkNotNull(this.module.createTileRequestInterceptor(this.persistenceDelegateProvider.get(), this.apiEndpointsProvider.get(), this.tileAppDelegateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TileRequestInterceptor> create(ApiModule module, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<ApiEndpoints> apiEndpointsProvider, Provider<TileAppDelegate> tileAppDelegateProvider) {
        return new ApiModule_ProvideTileRequestInterceptorFactory(module, persistenceDelegateProvider, apiEndpointsProvider, tileAppDelegateProvider);
    }
}
