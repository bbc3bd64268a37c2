/*
 * Builds LocationAnomalyManager objects from the LheAndroidFeatureManager, the
 * LocationAnomalyJob.Scheduler and the AuthenticationDelegate, each resolved through its own
 * provider only when get() runs.
 */
package com.garnoto.tile.locationhistory.anomaly;

import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.featureflags.flags.LheAndroidFeatureManager;

import javax.inject.Provider;

public final class LocationAnomalyManager_Factory implements Provider {
    public final Provider<LheAndroidFeatureManager> lheAndroidFeatureManagerProvider;
    /**
     * Typed to the nested Scheduler class, the same type that LocationAnomalyJob_Scheduler_Factory
     * produces.
     */
    public final Provider<LocationAnomalyJob.Scheduler> schedulerProvider;
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

    public LocationAnomalyManager_Factory(Provider<LheAndroidFeatureManager> lheAndroidFeatureManagerProvider, Provider<LocationAnomalyJob.Scheduler> schedulerProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider) {
        this.lheAndroidFeatureManagerProvider = lheAndroidFeatureManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
    }

    /**
     * Every call constructs a separate manager. If a provider throws, the exception escapes and
     * nothing is built.
     */
    @Override
    public Object get() {
        return new LocationAnomalyManager(this.lheAndroidFeatureManagerProvider.get(), this.schedulerProvider.get(), this.authenticationDelegateProvider.get());
    }
}
