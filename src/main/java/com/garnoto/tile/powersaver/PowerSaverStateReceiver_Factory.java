/*
 * Builds PowerSaverStateReceiver objects by field injection rather than constructor injection.
 * get() creates the receiver with its no-argument constructor and then assigns seven of its fields
 * from seven providers. The providers cover an Android Context, a notifications delegate, a clock,
 * the PowerManager service, and three power-saver collaborators for feature flags, persistence and
 * change listeners.
 */
package com.garnoto.tile.powersaver;

import android.content.Context;
import android.os.PowerManager;

import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class PowerSaverStateReceiver_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<NotificationsDelegate> notificationsDelegateProvider;

  /**
   * The clock provider is named dateProvider, but its value goes into the receiver's tileClock
   * field.
   */
  public final Provider<TileClock> dateProvider;

  public final Provider<PowerManager> powerManagerProvider;

  public final Provider<PowerSaverFeatureManager> powerSaverFeatureManagerProvider;

  public final Provider<PowerSaverPersistManager> powerSaverPersistManagerProvider;

  public final Provider<PowerSaverChangeListeners> powerSaverChangeListenersProvider;

  public PowerSaverStateReceiver_Factory(Provider<Context> contextProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<TileClock> dateProvider, Provider<PowerManager> powerManagerProvider,
      Provider<PowerSaverFeatureManager> powerSaverFeatureManagerProvider,
      Provider<PowerSaverPersistManager> powerSaverPersistManagerProvider,
      Provider<PowerSaverChangeListeners> powerSaverChangeListenersProvider) {
    this.contextProvider = contextProvider;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    this.dateProvider = dateProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.powerSaverFeatureManagerProvider = powerSaverFeatureManagerProvider;
    this.powerSaverPersistManagerProvider = powerSaverPersistManagerProvider;
    this.powerSaverChangeListenersProvider = powerSaverChangeListenersProvider;
  }

  @Override
  public Object get() {
    // The receiver exists before any dependency is resolved, so its fields hold default values
    // until the assignments below finish. If a provider throws midway, the partly filled instance
    // is dropped and never returned.
    PowerSaverStateReceiver instance = new PowerSaverStateReceiver();
    instance.context = contextProvider.get();
    instance.notificationsDelegate = notificationsDelegateProvider.get();
    instance.tileClock = dateProvider.get();
    instance.powerManager = powerManagerProvider.get();
    instance.powerSaverFeatureManager = powerSaverFeatureManagerProvider.get();
    instance.powerSaverPersistManager = powerSaverPersistManagerProvider.get();
    instance.powerSaverChangeListeners = powerSaverChangeListenersProvider.get();
    return instance;
  }
}
