package com.garnoto.tile.views;

import com.garnoto.tile.responsibilities.NotificationCenterDelegate;

import dagger.MembersInjector;

public final class BottomNavigationView_MembersInjector implements MembersInjector<BottomNavigationView> {
  /**
   * Writes the field directly, so the field cannot be private; null is stored unchecked.
   */
  public static void injectNotificationCenterDelegate(BottomNavigationView instance,
      NotificationCenterDelegate notificationCenterDelegate) {
    instance.notificationCenterDelegate = notificationCenterDelegate;
  }
}
