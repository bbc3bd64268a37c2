package com.garnoto.tile.powersaver;

import android.content.Context;
import android.os.PowerManager;

import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

/**
 * Fills the receiver's fields one by one. Until these run every field is still null, so the
 * receiver must not read them earlier.
 */
public final class PowerSaverStateReceiver_MembersInjector implements MembersInjector<PowerSaverStateReceiver> {
  public static void injectContext(PowerSaverStateReceiver instance, Context context) {
    instance.context = context;
  }

  public static void injectDateProvider(PowerSaverStateReceiver instance,
      DateProvider dateProvider) {
    instance.dateProvider = dateProvider;
  }

  public static void injectNotificationsDelegate(PowerSaverStateReceiver instance,
      NotificationsDelegate notificationsDelegate) {
    instance.notificationsDelegate = notificationsDelegate;
  }

  public static void injectPowerSaverPersistManager(PowerSaverStateReceiver instance,
      PowerSaverPersistManager powerSaverPersistManager) {
    instance.powerSaverPersistManager = powerSaverPersistManager;
  }

  /**
   * PowerManager is supplied as an argument rather than looked up from the context, so the
   * receiver uses whichever instance is passed.
   */
  public static void injectPowerManager(PowerSaverStateReceiver instance,
      PowerManager powerManager) {
    instance.powerManager = powerManager;
  }

  public static void injectPowerSaverChangeListeners(PowerSaverStateReceiver instance,
      PowerSaverChangeListeners powerSaverChangeListeners) {
    instance.powerSaverChangeListeners = powerSaverChangeListeners;
  }

  public static void injectPowerSaverFeatureManager(PowerSaverStateReceiver instance,
      PowerSaverFeatureManager powerSaverFeatureManager) {
    instance.powerSaverFeatureManager = powerSaverFeatureManager;
  }
}
