/*
 * Builds a LegalComplianceManager by resolving five stored providers each time get is called. The
 * constructor order, which get repeats, is app-policies manager, GDPR API, authentication
 * delegate, Context, persistence delegate, and it does not match the field declaration order.
 */
package com.garnoto.tile.gdpr;

import android.content.Context;

import com.garnoto.tile.apppolicies.AppPoliciesManager;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

public final class LegalComplianceManager_Factory implements Provider {
    public final Provider<AppPoliciesManager> appPoliciesManagerProvider;
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    public final Provider<Context> contextProvider;
    public final Provider<GdprApi> gdprApiProvider;
    public final Provider<PersistenceDelegate> persistenceDelegateProvider;

    /**
     * Only stores the providers, so nothing, the Context included, is fetched at construction
     * time.
     */
    public LegalComplianceManager_Factory(Provider<AppPoliciesManager> provider, Provider<GdprApi> provider2, Provider<AuthenticationDelegate> provider3, Provider<Context> provider4, Provider<PersistenceDelegate> provider5) {
        this.appPoliciesManagerProvider = provider;
        this.gdprApiProvider = provider2;
        this.authenticationDelegateProvider = provider3;
        this.contextProvider = provider4;
        this.persistenceDelegateProvider = provider5;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call draws a value from every provider and returns a new manager.
        return new LegalComplianceManager(this.appPoliciesManagerProvider.get(), this.gdprApiProvider.get(), this.authenticationDelegateProvider.get(), this.contextProvider.get(), this.persistenceDelegateProvider.get());
    }
}
