package com.garnoto.tile.community.stats;

import com.garnoto.tile.responsibilities.NotificationCenterDelegate;

import dagger.MembersInjector;

public final class CommunityStatsActivity_MembersInjector implements MembersInjector<CommunityStatsActivity> {
    /**
     * Assigns the field directly. onCreate depends on this having run before it reads the intent.
     */
    public static void injectNotificationCenterDelegate(CommunityStatsActivity communityStatsActivity, NotificationCenterDelegate notificationCenterDelegate) {
        communityStatsActivity.notificationCenterDelegate = notificationCenterDelegate;
    }
}
