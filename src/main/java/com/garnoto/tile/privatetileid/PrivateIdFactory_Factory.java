/*
 * Builds a PrivateIdFactory on each get call from four providers: a DefaultPrivateIdResolver, a
 * PrivateIdV0, a PrivateIdV2 and a DateProvider. Each is resolved when get runs.
 */
package com.garnoto.tile.privatetileid;

import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class PrivateIdFactory_Factory implements Provider {
    /**
     * Holds a provider of DateProvider, hence the doubled name, and get unwraps it to a
     * DateProvider.
     */
    public final Provider<DateProvider> dateProviderProvider;
    public final Provider<DefaultPrivateIdResolver> defaultPrivateIdResolverProvider;
    public final Provider<PrivateIdV0> privateIdV0Provider;
    public final Provider<PrivateIdV2> privateIdV2Provider;

    public PrivateIdFactory_Factory(Provider<DefaultPrivateIdResolver> provider, Provider<PrivateIdV0> provider2, Provider<PrivateIdV2> provider3, Provider<DateProvider> provider4) {
        this.defaultPrivateIdResolverProvider = provider;
        this.privateIdV0Provider = provider2;
        this.privateIdV2Provider = provider3;
        this.dateProviderProvider = provider4;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Arguments go resolver, V0, V2, date provider, which is the constructor parameter order.
        return new PrivateIdFactory(this.defaultPrivateIdResolverProvider.get(), this.privateIdV0Provider.get(), this.privateIdV2Provider.get(), this.dateProviderProvider.get());
    }
}
