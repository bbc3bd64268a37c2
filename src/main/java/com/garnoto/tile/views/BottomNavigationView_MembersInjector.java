/*
 * Supplies a BottomNavigationView with its NotificationCenterDelegate by assigning a field. create
 * wraps a Provider in an injector. Each injectMembers call asks that Provider for a value and
 * hands it to the static injectNotificationCenterDelegate, which can also be called on its own.
 */
package com.garnoto.tile.views;

import javax.inject.Provider;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;

import dagger.MembersInjector;

public final class BottomNavigationView_MembersInjector implements MembersInjector<BottomNavigationView> {
  private final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;

  public BottomNavigationView_MembersInjector(Provider<NotificationCenterDelegate> notificationCenterDelegateProvider) {
    this.notificationCenterDelegateProvider = notificationCenterDelegateProvider;
  }

  public static MembersInjector<BottomNavigationView> create(Provider<NotificationCenterDelegate> notificationCenterDelegateProvider) {
    return new BottomNavigationView_MembersInjector(notificationCenterDelegateProvider);
  }

  @Override
  public void injectMembers(BottomNavigationView instance) {
    // A fresh get() runs on every call, so whether views share one delegate depends on how the
    // Provider is scoped.
    injectNotificationCenterDelegate(instance, notificationCenterDelegateProvider.get());
  }

  public static void injectNotificationCenterDelegate(BottomNavigationView instance,
      NotificationCenterDelegate notificationCenterDelegate) {
    // This writes the field directly, so notificationCenterDelegate must be visible within the
    // package.
    instance.notificationCenterDelegate = notificationCenterDelegate;
  }
}
