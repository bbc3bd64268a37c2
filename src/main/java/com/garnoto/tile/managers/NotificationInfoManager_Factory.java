/*
 * Supplies a new NotificationInfoManager on each get() call. It is built from a Context and the
 * system NotificationManager, resolved in that order from the two stored providers, and returned
 * as Object, so callers cast it.
 */
package com.garnoto.tile.managers;

import android.app.NotificationManager;
import android.content.Context;

import javax.inject.Provider;

public final class NotificationInfoManager_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  public NotificationInfoManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public Object get() {
    return new NotificationInfoManager(contextProvider.get(), notificationManagerProvider.get());
  }
}
