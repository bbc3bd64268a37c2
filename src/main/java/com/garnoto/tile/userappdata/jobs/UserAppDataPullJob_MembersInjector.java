/*
 * Implements Dagger's MembersInjector for the pull job, filling three fields from their providers:
 * the data API, the data manager and the authentication delegate. injectMembers calls each
 * provider once, in that order. Each result goes through a static setter that assigns the job's
 * field directly.
 */
package com.garnoto.tile.userappdata.jobs;

import com.garnoto.tile.userappdata.UserAppDataManager;
import com.garnoto.tile.userappdata.api.UserAppDataApi;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserAppDataPullJob_MembersInjector implements MembersInjector<UserAppDataPullJob> {
    private final Provider<UserAppDataApi> apiProvider;
    private final Provider<UserAppDataManager> managerProvider;
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

    /**
     * Only stores the providers; nothing is obtained from them until injectMembers runs.
     */
    public UserAppDataPullJob_MembersInjector(Provider<UserAppDataApi> apiProvider, Provider<UserAppDataManager> managerProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider) {
        this.apiProvider = apiProvider;
        this.managerProvider = managerProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
    }

    public static MembersInjector<UserAppDataPullJob> create(Provider<UserAppDataApi> apiProvider, Provider<UserAppDataManager> managerProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider) {
        return new UserAppDataPullJob_MembersInjector(apiProvider, managerProvider, authenticationDelegateProvider);
    }

    @Override
    public void injectMembers(UserAppDataPullJob instance) {
        injectApi(instance, apiProvider.get());
        injectManager(instance, managerProvider.get());
        injectAuthenticationDelegate(instance, authenticationDelegateProvider.get());
    }

    /**
     * The parameter names differ from the field names: the API goes into userAppDataApi and the
     * manager into userAppDataManager.
     */
    public static void injectApi(UserAppDataPullJob userAppDataPullJob, UserAppDataApi api) {
        userAppDataPullJob.userAppDataApi = api;
    }

    public static void injectManager(UserAppDataPullJob userAppDataPullJob, UserAppDataManager manager) {
        userAppDataPullJob.userAppDataManager = manager;
    }

    /**
     * The AuthenticationDelegate is stored in a field named authenticationManager. Search for that
     * field name, not the parameter name, when tracing where it is read.
     */
    public static void injectAuthenticationDelegate(UserAppDataPullJob userAppDataPullJob, AuthenticationDelegate authenticationDelegate) {
        userAppDataPullJob.authenticationManager = authenticationDelegate;
    }
}
