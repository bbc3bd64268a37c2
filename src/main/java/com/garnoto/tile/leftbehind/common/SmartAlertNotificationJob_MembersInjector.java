package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.responsibilities.NotificationCenterDelegate;

import dagger.MembersInjector;

/**
 * Assigns fields with no checks. A job used before both methods run sees a null
 * notificationCenterDelegate or logger.
 */
public final class SmartAlertNotificationJob_MembersInjector
        implements MembersInjector<SmartAlertNotificationJob> {
    public static void injectNotificationCenterDelegate(
            SmartAlertNotificationJob smartAlertNotificationJob,
            NotificationCenterDelegate notificationCenterDelegate) {
        smartAlertNotificationJob.notificationCenterDelegate = notificationCenterDelegate;
    }

    public static void injectLogger(
            SmartAlertNotificationJob smartAlertNotificationJob, LeftBehindLogger leftBehindLogger) {
        smartAlertNotificationJob.logger = leftBehindLogger;
    }
}
