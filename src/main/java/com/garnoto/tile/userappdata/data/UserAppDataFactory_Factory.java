/*
 * Builds UserAppDataFactory objects that receive their AuthenticationDelegate lazily, through a
 * Dagger Lazy wrapper rather than as a resolved instance.
 */
package com.garnoto.tile.userappdata.data;

import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UserAppDataFactory_Factory implements Provider {
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

    public UserAppDataFactory_Factory(Provider<AuthenticationDelegate> authenticationDelegateProvider) {
        this.authenticationDelegateProvider = authenticationDelegateProvider;
    }

    @Override
    public Object get() {
        // DoubleCheck.lazy defers the provider call until the delegate is first requested and then
        // caches it; each get() creates a new wrapper.
        return new UserAppDataFactory(
                DoubleCheck.lazy(authenticationDelegateProvider)
        );
    }
}
