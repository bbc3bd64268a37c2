/*
 * Dagger members injector that sets the appPoliciesDelegate field of an AppPoliciesJob, either
 * from the held provider through injectMembers or from a caller-supplied value through the static
 * setter.
 */
package com.garnoto.tile.apppolicies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppPoliciesJob_MembersInjector implements MembersInjector<AppPoliciesJob> {
    private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

    public AppPoliciesJob_MembersInjector(Provider<AppPoliciesDelegate> appPoliciesDelegateProvider) {
        this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    }

    public static MembersInjector<AppPoliciesJob> create(Provider<AppPoliciesDelegate> appPoliciesDelegateProvider) {
        return new AppPoliciesJob_MembersInjector(appPoliciesDelegateProvider);
    }

    @Override
    public void injectMembers(AppPoliciesJob instance) {
        // Rejects a null job before the provider is touched, so no delegate is requested for an
        // injection that cannot succeed.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        injectAppPoliciesDelegate(instance, appPoliciesDelegateProvider.get());
    }

    public static void injectAppPoliciesDelegate(AppPoliciesJob appPoliciesJob, AppPoliciesDelegate appPoliciesDelegate) {
        appPoliciesJob.appPoliciesDelegate = appPoliciesDelegate;
    }
}
