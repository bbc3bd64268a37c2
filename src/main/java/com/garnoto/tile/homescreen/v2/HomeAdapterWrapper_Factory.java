/*
 * Builds a HomeAdapterWrapper from three adapters: a node adapter, an add-a-tile adapter and a
 * home card adapter. The constructor and get both put the node adapter first, which differs from
 * the field declaration order. Each call resolves the three providers again and returns a new
 * wrapper.
 */
package com.garnoto.tile.homescreen.v2;

import com.garnoto.tile.homescreen.v2.info.HomeCardAdapter;

import javax.inject.Provider;

public final class HomeAdapterWrapper_Factory implements Provider {
    public final Provider<AddATileAdapter> addATileAdapterProvider;
    public final Provider<HomeCardAdapter> homeCardAdapterProvider;
    public final Provider<HomeNodeAdapter> homeNodeAdapterProvider;

    public HomeAdapterWrapper_Factory(Provider<HomeNodeAdapter> provider, Provider<AddATileAdapter> provider2, Provider<HomeCardAdapter> provider3) {
        this.homeNodeAdapterProvider = provider;
        this.addATileAdapterProvider = provider2;
        this.homeCardAdapterProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new HomeAdapterWrapper(this.homeNodeAdapterProvider.get(), this.addATileAdapterProvider.get(), this.homeCardAdapterProvider.get());
    }
}
