package com.garnoto.tile.apppolicies;

import dagger.MembersInjector;

/**
 * Dagger writes the delegate straight into the job's non-private field.
 */
public final class AppPoliciesJob_MembersInjector implements MembersInjector<AppPoliciesJob> {
    public static void injectAppPoliciesDelegate(AppPoliciesJob appPoliciesJob, AppPoliciesDelegate appPoliciesDelegate) {
        appPoliciesJob.appPoliciesDelegate = appPoliciesDelegate;
    }
}
