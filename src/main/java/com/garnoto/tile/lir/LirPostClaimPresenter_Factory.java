/*
 * Creates a LirPostClaimPresenter from a navigator, a String and a StartFlow, resolving the three
 * providers in that order on every get() and returning a new presenter each time; create is a
 * static alias for the constructor.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;

public final class LirPostClaimPresenter_Factory implements Provider {

    public final Provider<LirNavigator> navigatorProvider;
    public final Provider<String> stringProvider;
    public final Provider<StartFlow> flowProvider;

    public LirPostClaimPresenter_Factory(Provider<LirNavigator> navigatorProvider, Provider<String> stringProvider, Provider<StartFlow> flowProvider) {
        this.navigatorProvider = navigatorProvider;
        this.stringProvider = stringProvider;
        this.flowProvider = flowProvider;
    }

    /**
     * Returns a new factory; it neither reuses nor checks the providers.
     */
    public static LirPostClaimPresenter_Factory create(Provider<LirNavigator> navigatorProvider, Provider<String> stringProvider, Provider<StartFlow> flowProvider) {
        return new LirPostClaimPresenter_Factory(navigatorProvider, stringProvider, flowProvider);
    }

    @Override
    public Object get() {
        return new LirPostClaimPresenter(navigatorProvider.get(), stringProvider.get(), flowProvider.get());
    }
}
