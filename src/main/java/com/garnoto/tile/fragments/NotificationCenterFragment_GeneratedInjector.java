/*
 * Declares the entry point that injects a NotificationCenterFragment's dependencies.
 */
package com.garnoto.tile.fragments;

public interface NotificationCenterFragment_GeneratedInjector {
    void injectNotificationCenterFragment(NotificationCenterFragment notificationCenterFragment);
}
