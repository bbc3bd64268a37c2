/*
 * Builds a BrazeSdkManager from the application, a BrazeFeatureManager, authentication and
 * endpoint services, and a BrazeCustomAttributesHelper. Factories in this same package build the
 * feature manager and custom attributes helper types. When those factories back the providers,
 * resolving this manager also builds a feature manager and a helper, and the helper pulls in its
 * own six dependencies. The constructor only keeps the providers.
 */
package com.garnoto.tile.pushnotification;

import com.garnoto.tile.TileApplication;
import com.pelsaza.android.network.ApiEndpointRepository;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

public final class BrazeSdkManager_Factory implements Provider {
    public final Provider<TileApplication> tileApplication;
    public final Provider<BrazeFeatureManager> brazeFeatureManager;
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<ApiEndpointRepository> apiEndpointRepository;
    /**
     * Its value is passed as the fifth and last constructor argument.
     */
    public final Provider<BrazeCustomAttributesHelper> brazeCustomAttributesHelper;

    public BrazeSdkManager_Factory(Provider<TileApplication> tileApplication, Provider<BrazeFeatureManager> brazeFeatureManager, Provider<AuthenticationDelegate> authenticationDelegate, Provider<ApiEndpointRepository> apiEndpointRepository, Provider<BrazeCustomAttributesHelper> brazeCustomAttributesHelper) {
        this.tileApplication = tileApplication;
        this.brazeFeatureManager = brazeFeatureManager;
        this.authenticationDelegate = authenticationDelegate;
        this.apiEndpointRepository = apiEndpointRepository;
        this.brazeCustomAttributesHelper = brazeCustomAttributesHelper;
    }

    @Override
    public Object get() {
        // Every get() returns a new BrazeSdkManager and pulls all five dependencies afresh. Any
        // single-instance behaviour comes from the scoping of the providers passed in.
        return new BrazeSdkManager(this.tileApplication.get(), this.brazeFeatureManager.get(), this.authenticationDelegate.get(), this.apiEndpointRepository.get(), this.brazeCustomAttributesHelper.get());
    }
}
