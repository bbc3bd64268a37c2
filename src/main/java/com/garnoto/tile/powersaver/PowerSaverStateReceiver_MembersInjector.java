/*
 * Gives a PowerSaverStateReceiver its Context, clock, notifications delegate, power saver
 * persistence, feature and listener objects, and an Android PowerManager. The seven providers are
 * kept from construction onward. Each injectMembers call fetches a value from each one at that
 * moment and writes it into the receiver through a static one-field setter. The receiver's fields
 * are assigned directly, so they must be reachable from this package.
 */
package com.garnoto.tile.powersaver;

import javax.inject.Provider;
import android.content.Context;
import android.os.PowerManager;

import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.pelsaza.android.time.TileClock;

import dagger.MembersInjector;

public final class PowerSaverStateReceiver_MembersInjector implements MembersInjector<PowerSaverStateReceiver> {
  private final Provider<Context> contextProvider;
  /**
   * Supplies a TileClock despite its name, and its value lands in the receiver's field tileClock.
   */
  private final Provider<TileClock> dateProviderProvider;
  private final Provider<NotificationsDelegate> notificationsDelegateProvider;
  private final Provider<PowerSaverPersistManager> powerSaverPersistManagerProvider;
  /**
   * The PowerManager comes from its own provider rather than being looked up from the injected
   * Context, so both arrive as separate values.
   */
  private final Provider<PowerManager> powerManagerProvider;
  private final Provider<PowerSaverChangeListeners> powerSaverChangeListenersProvider;
  private final Provider<PowerSaverFeatureManager> powerSaverFeatureManagerProvider;

  public PowerSaverStateReceiver_MembersInjector(Provider<Context> contextProvider, Provider<TileClock> dateProviderProvider, Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<PowerSaverPersistManager> powerSaverPersistManagerProvider, Provider<PowerManager> powerManagerProvider, Provider<PowerSaverChangeListeners> powerSaverChangeListenersProvider, Provider<PowerSaverFeatureManager> powerSaverFeatureManagerProvider) {
    this.contextProvider = contextProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    this.powerSaverPersistManagerProvider = powerSaverPersistManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.powerSaverChangeListenersProvider = powerSaverChangeListenersProvider;
    this.powerSaverFeatureManagerProvider = powerSaverFeatureManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it fetches nothing from the providers.
   */
  public static MembersInjector<PowerSaverStateReceiver> create(Provider<Context> contextProvider, Provider<TileClock> dateProviderProvider, Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<PowerSaverPersistManager> powerSaverPersistManagerProvider, Provider<PowerManager> powerManagerProvider, Provider<PowerSaverChangeListeners> powerSaverChangeListenersProvider, Provider<PowerSaverFeatureManager> powerSaverFeatureManagerProvider) {
    return new PowerSaverStateReceiver_MembersInjector(contextProvider, dateProviderProvider, notificationsDelegateProvider, powerSaverPersistManagerProvider, powerManagerProvider, powerSaverChangeListenersProvider, powerSaverFeatureManagerProvider);
  }

  @Override
  public void injectMembers(PowerSaverStateReceiver instance) {
    // Values are fetched and stored one at a time in this order. A null is stored unchecked. A
    // throwing provider leaves the earlier fields set and the rest unset.
    injectContext(instance, contextProvider.get());
    injectDateProvider(instance, dateProviderProvider.get());
    injectNotificationsDelegate(instance, notificationsDelegateProvider.get());
    injectPowerSaverPersistManager(instance, powerSaverPersistManagerProvider.get());
    injectPowerManager(instance, powerManagerProvider.get());
    injectPowerSaverChangeListeners(instance, powerSaverChangeListenersProvider.get());
    injectPowerSaverFeatureManager(instance, powerSaverFeatureManagerProvider.get());
  }

  public static void injectContext(PowerSaverStateReceiver instance, Context context) {
    instance.context = context;
  }

  /**
   * The setter is named after dateProvider but writes the field tileClock; a rename on either side
   * must keep this pairing intact.
   */
  public static void injectDateProvider(PowerSaverStateReceiver instance,
      TileClock dateProvider) {
    instance.tileClock = dateProvider;
  }

  public static void injectNotificationsDelegate(PowerSaverStateReceiver instance,
      NotificationsDelegate notificationsDelegate) {
    instance.notificationsDelegate = notificationsDelegate;
  }

  public static void injectPowerSaverPersistManager(PowerSaverStateReceiver instance,
      PowerSaverPersistManager powerSaverPersistManager) {
    instance.powerSaverPersistManager = powerSaverPersistManager;
  }

  public static void injectPowerManager(PowerSaverStateReceiver instance,
      PowerManager powerManager) {
    instance.powerManager = powerManager;
  }

  public static void injectPowerSaverChangeListeners(PowerSaverStateReceiver instance,
      PowerSaverChangeListeners powerSaverChangeListeners) {
    // Stores whatever object the provider returned; this injector neither registers nor removes
    // any listeners.
    instance.powerSaverChangeListeners = powerSaverChangeListeners;
  }

  public static void injectPowerSaverFeatureManager(PowerSaverStateReceiver instance,
      PowerSaverFeatureManager powerSaverFeatureManager) {
    instance.powerSaverFeatureManager = powerSaverFeatureManager;
  }
}
