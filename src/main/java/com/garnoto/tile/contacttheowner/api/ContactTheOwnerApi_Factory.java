/*
 * Builds a ContactTheOwnerApi from four injected providers: authentication, network, clock and the
 * service interface. The constructor only stores the providers. get() resolves all four on each
 * call and constructs a new API object from them, so nothing is cached here.
 */
package com.garnoto.tile.contacttheowner.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class ContactTheOwnerApi_Factory implements Provider {
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    public final Provider<ContactTheOwnerApiService> contactTheOwnerApiServiceProvider;
    /**
     * This field holds the TileClock provider despite its name. It is the third constructor
     * parameter and the third value passed to ContactTheOwnerApi.
     */
    public final Provider<TileClock> dateProvider;
    public final Provider<NetworkDelegate> networkDelegateProvider;

    public ContactTheOwnerApi_Factory(Provider<AuthenticationDelegate> provider, Provider<NetworkDelegate> provider2, Provider<TileClock> provider3, Provider<ContactTheOwnerApiService> provider4) {
        this.authenticationDelegateProvider = provider;
        this.networkDelegateProvider = provider2;
        this.dateProvider = provider3;
        this.contactTheOwnerApiServiceProvider = provider4;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new ContactTheOwnerApi(this.authenticationDelegateProvider.get(), this.networkDelegateProvider.get(), this.dateProvider.get(), this.contactTheOwnerApiServiceProvider.get());
    }
}
