/*
 * Builds a NuxSignUpEnterCredsPresenter on each get() from four providers held in final fields,
 * pulling a fresh value from each in the order authentication, legal compliance, Facebook, region.
 * Unlike some of the other factories here it has no static create(), so callers go through the
 * constructor.
 */
package com.garnoto.tile.nux.signup;

import com.garnoto.tile.gdpr.LegalComplianceManager;
import com.garnoto.tile.geo.RegionIdentifierManager;
import com.garnoto.tile.sociallogin.FacebookManager;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

public final class NuxSignUpEnterCredsPresenter_Factory implements Provider {
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    public final Provider<FacebookManager> facebookManagerProvider;
    public final Provider<LegalComplianceManager> legalComplianceManagerProvider;
    public final Provider<RegionIdentifierManager> regionIdentifierManagerProvider;

    /**
     * The providers are stored without checks. A null one fails only when get() dereferences it,
     * with a NullPointerException, not at construction.
     */
    public NuxSignUpEnterCredsPresenter_Factory(Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<LegalComplianceManager> legalComplianceManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<RegionIdentifierManager> regionIdentifierManagerProvider) {
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.legalComplianceManagerProvider = legalComplianceManagerProvider;
        this.facebookManagerProvider = facebookManagerProvider;
        this.regionIdentifierManagerProvider = regionIdentifierManagerProvider;
    }

    @Override
    public Object get() {
        // Every call builds a new presenter, and nothing is cached between calls.
        return new NuxSignUpEnterCredsPresenter(this.authenticationDelegateProvider.get(), this.legalComplianceManagerProvider.get(), this.facebookManagerProvider.get(), this.regionIdentifierManagerProvider.get());
    }
}
