/*
 * Supplies a SmartAlertNotificationJob with a NotificationCenterDelegate and a LeftBehindLogger.
 * Two providers are kept from the constructor or create. injectMembers resolves the delegate's
 * provider first, then the logger's, and hands each result to its static setter.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.responsibilities.NotificationCenterDelegate;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns fields with no checks. A job used before both methods run sees a null
 * notificationCenterDelegate or leftBehindLogger.
 */
public final class SmartAlertNotificationJob_MembersInjector implements MembersInjector<SmartAlertNotificationJob> {
  /**
   * Both providers are read again on each injectMembers call and never cached here.
   */
  private final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;
  private final Provider<LeftBehindLogger> leftBehindLoggerProvider;

  public SmartAlertNotificationJob_MembersInjector(Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, Provider<LeftBehindLogger> leftBehindLoggerProvider) {
    this.notificationCenterDelegateProvider = notificationCenterDelegateProvider;
    this.leftBehindLoggerProvider = leftBehindLoggerProvider;
  }

  public static MembersInjector<SmartAlertNotificationJob> create(Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, Provider<LeftBehindLogger> leftBehindLoggerProvider) {
    return new SmartAlertNotificationJob_MembersInjector(notificationCenterDelegateProvider, leftBehindLoggerProvider);
  }

  @Override
  public void injectMembers(SmartAlertNotificationJob instance) {
    // There is no null check on instance, unlike in FeedbackJob's injector. A null target fails at
    // the first field write, after the delegate provider has already been called.
    injectNotificationCenterDelegate(instance, notificationCenterDelegateProvider.get());
    injectLeftBehindLogger(instance, leftBehindLoggerProvider.get());
  }

  public static void injectNotificationCenterDelegate(SmartAlertNotificationJob instance, NotificationCenterDelegate notificationCenterDelegate) {
    instance.notificationCenterDelegate = notificationCenterDelegate;
  }

  /**
   * Replaces any logger already set; calling it again simply overwrites the field.
   */
  public static void injectLeftBehindLogger(SmartAlertNotificationJob instance, LeftBehindLogger leftBehindLogger) {
    instance.leftBehindLogger = leftBehindLogger;
  }
}
