package com.garnoto.tile.userappdata.jobs;

import com.garnoto.tile.userappdata.UserAppDataManager;
import com.garnoto.tile.userappdata.api.UserAppDataApi;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.MembersInjector;

public final class UserAppDataPullJob_MembersInjector implements MembersInjector<UserAppDataPullJob> {
    /**
     * Dagger assigns each field directly, so api, manager and authenticationDelegate cannot be
     * private; they stay unset until injected.
     */
    public static void injectApi(UserAppDataPullJob userAppDataPullJob, UserAppDataApi api) {
        userAppDataPullJob.api = api;
    }

    public static void injectManager(UserAppDataPullJob userAppDataPullJob, UserAppDataManager manager) {
        userAppDataPullJob.manager = manager;
    }

    public static void injectAuthenticationDelegate(UserAppDataPullJob userAppDataPullJob, AuthenticationDelegate authenticationDelegate) {
        userAppDataPullJob.authenticationDelegate = authenticationDelegate;
    }
}
