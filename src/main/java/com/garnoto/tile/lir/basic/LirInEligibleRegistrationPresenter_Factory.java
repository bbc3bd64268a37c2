/*
 * Produces a LirInEligibleRegistrationPresenter, a class from the parent lir package, by resolving
 * a navigator and a String from two providers on every get() call. The create method is a
 * shorthand for the constructor.
 */
package com.garnoto.tile.lir.basic;

import com.garnoto.tile.lir.LirInEligibleRegistrationPresenter;
import com.garnoto.tile.lir.LirNavigator;

import javax.inject.Provider;

public final class LirInEligibleRegistrationPresenter_Factory implements Provider {
    public final Provider<LirNavigator> navigatorProvider;
    public final Provider<String> stringProvider;

    public LirInEligibleRegistrationPresenter_Factory(Provider<LirNavigator> provider, Provider<String> provider2) {
        this.navigatorProvider = provider;
        this.stringProvider = provider2;
    }

    public static LirInEligibleRegistrationPresenter_Factory create(Provider<LirNavigator> provider, Provider<String> provider2) {
        return new LirInEligibleRegistrationPresenter_Factory(provider, provider2);
    }

    @Override
    public Object get() {
        // A new presenter is built on each call, and the navigator provider is queried before the
        // String provider.
        return new LirInEligibleRegistrationPresenter(this.navigatorProvider.get(), this.stringProvider.get());
    }
}
