/*
 * Builds a fresh ActionManager each time get() is called, pulling one dependency from each of
 * three stored providers at that moment rather than when the factory is constructed.
 */
package com.garnoto.tile.notificationcenter;

import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;

import javax.inject.Provider;

public final class ActionManager_Factory implements Provider {
   public final Provider<NotificationCenterDelegate> notificationCenterDelegate;
   public final Provider<PersistenceDelegate> persistenceDelegate;
   public final Provider<LeftBehindNotificationHelper> leftBehindNotificationHelper;

   public ActionManager_Factory(Provider<NotificationCenterDelegate> notificationCenterDelegate, Provider<PersistenceDelegate> persistenceDelegate, Provider<LeftBehindNotificationHelper> leftBehindNotificationHelper) {
      this.notificationCenterDelegate = notificationCenterDelegate;
      this.persistenceDelegate = persistenceDelegate;
      this.leftBehindNotificationHelper = leftBehindNotificationHelper;
   }

   @Override
   public Object get() {
      // Arguments are evaluated left to right, so the providers are queried in field order; if one
      // throws, no ActionManager is created and the later providers are never asked.
      return new ActionManager(this.notificationCenterDelegate.get(), this.persistenceDelegate.get(), this.leftBehindNotificationHelper.get());
   }
}
