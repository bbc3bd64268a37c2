package com.garnoto.tile.userappdata.jobs;

import com.garnoto.tile.userappdata.UserAppDataManager;

import dagger.MembersInjector;

public final class UserAppDataPushJob_MembersInjector implements MembersInjector<UserAppDataPushJob> {
    /**
     * Dagger writes the field directly, so manager cannot be private.
     */
    public static void injectManager(UserAppDataPushJob userAppDataPushJob, UserAppDataManager manager) {
        userAppDataPushJob.manager = manager;
    }
}
