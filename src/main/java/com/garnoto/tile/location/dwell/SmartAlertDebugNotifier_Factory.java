/*
 * Creates SmartAlertDebugNotifier from a Context, a DebugOptionsFeatureManager and a
 * NotificationsManager. Each is resolved from its provider whenever get() is called.
 */
package com.garnoto.tile.location.dwell;

import android.content.Context;

import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.managers.NotificationsManager;

import javax.inject.Provider;

public final class SmartAlertDebugNotifier_Factory implements Provider<SmartAlertDebugNotifier> {
  public final Provider<Context> contextProvider;

  public final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;

  public final Provider<NotificationsManager> notificationsManagerProvider;

  public SmartAlertDebugNotifier_Factory(Provider<Context> contextProvider,
      Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    this.contextProvider = contextProvider;
    this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  @Override
  public SmartAlertDebugNotifier get() {
    // Providers are resolved in constructor order: context, debug options, notifications. If any
    // of them throws, no notifier is created and later providers are not requested.
    return new SmartAlertDebugNotifier(contextProvider.get(), debugOptionsFeatureManagerProvider.get(), notificationsManagerProvider.get());
  }
}
