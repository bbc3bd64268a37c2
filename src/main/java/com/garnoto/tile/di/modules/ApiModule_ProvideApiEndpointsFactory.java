/*
 * Builds a new ApiEndpoints on each get() from an ApiEndpointRepository that is resolved at once
 * and a ClearApplicationDelegate that is deferred.
 */
package com.garnoto.tile.di.modules;

import com.pelsaza.android.network.ApiEndpointRepository;
import com.pelsaza.android.network.ApiEndpoints;
import com.pelsaza.utils.common.ClearApplicationDelegate;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiModule_ProvideApiEndpointsFactory implements Provider {
    public final Provider<ApiEndpointRepository> apiEndpointRepositoryProvider;
    public final Provider<ClearApplicationDelegate> clearApplicationDelegateProvider;

    public ApiModule_ProvideApiEndpointsFactory(Provider<ApiEndpointRepository> provider, Provider<ClearApplicationDelegate> provider2) {
        this.apiEndpointRepositoryProvider = provider;
        this.clearApplicationDelegateProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ApiEndpointRepository repository = this.apiEndpointRepositoryProvider.get();
        // DoubleCheck.lazy does not call the ClearApplicationDelegate provider now. The first read
        // of the Lazy calls it, and later reads reuse that value, so the delegate is only built if
        // ApiEndpoints asks for it.
        Lazy lazy = DoubleCheck.lazy(this.clearApplicationDelegateProvider);
        return new ApiEndpoints(repository, lazy);
    }
}
