/*
 * Dagger injector that fills the notification delegate field of CommunityStatsActivity.
 * injectMembers fetches a delegate from its provider at injection time and assigns it through the
 * static helper, which other code can also call directly.
 */
package com.garnoto.tile.community.stats;

import com.garnoto.tile.responsibilities.NotificationCenterDelegate;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommunityStatsActivity_MembersInjector implements MembersInjector<CommunityStatsActivity> {
    private final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;

    public CommunityStatsActivity_MembersInjector(Provider<NotificationCenterDelegate> notificationCenterDelegateProvider) {
        this.notificationCenterDelegateProvider = notificationCenterDelegateProvider;
    }

    @Override
    public void injectMembers(CommunityStatsActivity instance) {
        injectNotificationCenterDelegate(instance, notificationCenterDelegateProvider.get());
    }

    public static void injectNotificationCenterDelegate(CommunityStatsActivity communityStatsActivity, NotificationCenterDelegate notificationCenterDelegate) {
        // Assigns the public field directly; the activity uses it in onCreate once injection has
        // run.
        communityStatsActivity.notificationCenterDelegate = notificationCenterDelegate;
    }
}
