/*
 * Implements Dagger's MembersInjector for the push job: injectMembers gets one UserAppDataManager
 * from its provider and assigns it to the job's userAppDataManager field.
 */
package com.garnoto.tile.userappdata.jobs;

import com.garnoto.tile.userappdata.UserAppDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserAppDataPushJob_MembersInjector implements MembersInjector<UserAppDataPushJob> {
    private final Provider<UserAppDataManager> managerProvider;

    public UserAppDataPushJob_MembersInjector(Provider<UserAppDataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<UserAppDataPushJob> create(Provider<UserAppDataManager> managerProvider) {
        return new UserAppDataPushJob_MembersInjector(managerProvider);
    }

    @Override
    public void injectMembers(UserAppDataPushJob instance) {
        injectManager(instance, managerProvider.get());
    }

    /**
     * Assigns the field directly, so that field must not be private. The static form lets the
     * manager be set without a provider.
     */
    public static void injectManager(UserAppDataPushJob userAppDataPushJob, UserAppDataManager manager) {
        userAppDataPushJob.userAppDataManager = manager;
    }
}
