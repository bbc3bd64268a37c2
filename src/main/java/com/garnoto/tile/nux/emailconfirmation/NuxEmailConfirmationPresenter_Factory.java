/*
 * Builds a NuxEmailConfirmationPresenter on demand from two injected providers, one for the
 * account delegate and one for the authentication delegate. Each get() call resolves both
 * providers and constructs a new presenter.
 */
package com.garnoto.tile.nux.emailconfirmation;

import com.garnoto.tile.responsibilities.AccountDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

public final class NuxEmailConfirmationPresenter_Factory implements Provider {
    public final Provider<AccountDelegate> accountDelegate;
    public final Provider<AuthenticationDelegate> authenticationDelegate;

    public NuxEmailConfirmationPresenter_Factory(Provider<AccountDelegate> provider, Provider<AuthenticationDelegate> provider2) {
        this.accountDelegate = provider;
        this.authenticationDelegate = provider2;
    }

    @Override
    public Object get() {
        // The account delegate goes first, matching the constructor's parameter order. A null
        // provider field throws NullPointerException here.
        return new NuxEmailConfirmationPresenter(this.accountDelegate.get(), this.authenticationDelegate.get());
    }
}
