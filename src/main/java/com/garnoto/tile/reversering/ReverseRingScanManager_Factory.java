/*
 * Provider that builds a new ReverseRingScanManager on each get() from ten stored providers: the
 * scanner, a ScheduledExecutorService, authentication, the tile database, TileSchedulers,
 * SharedPreferences, a TileClock, the restart alarm scheduler, nearby-permission change
 * notifications and BLE connection changes. The constructor only keeps the providers; resolution
 * waits until get().
 */
package com.garnoto.tile.reversering;

import android.content.SharedPreferences;

import com.pelsaza.android.data.db.TileDb;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;
import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeNotifier;
import com.pelsaza.utils.android.TileSchedulers;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class ReverseRingScanManager_Factory implements Provider {
  public final Provider<ReverseRingScanner> reverseRingScannerProvider;

  public final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<TileDb> tileDbProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Despite its name, this provider yields a TileClock; the constructor parameter of the same name
   * is passed on unchanged.
   */
  public final Provider<TileClock> dateProviderProvider;

  /**
   * Supplies the nested ReverseRingRestartAlarm.Scheduler type, the one
   * ReverseRingRestartAlarm_Scheduler_Factory constructs.
   */
  public final Provider<ReverseRingRestartAlarm.Scheduler> schedulerProvider;

  public final Provider<NearbyPermissionChangeNotifier> nearbyPermissionNotifierProvider;

  public final Provider<BleConnectionChangedManager> bleConnectionChangedManagerProvider;

  /**
   * Providers are only stored; a null one is kept as is and fails with a NullPointerException only
   * when get() calls it.
   */
  public ReverseRingScanManager_Factory(Provider<ReverseRingScanner> reverseRingScannerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TileDb> tileDbProvider, Provider<TileSchedulers> tileSchedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TileClock> dateProviderProvider,
      Provider<ReverseRingRestartAlarm.Scheduler> schedulerProvider,
      Provider<NearbyPermissionChangeNotifier> nearbyPermissionNotifierProvider,
      Provider<BleConnectionChangedManager> bleConnectionChangedManagerProvider) {
    this.reverseRingScannerProvider = reverseRingScannerProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tileDbProvider = tileDbProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.schedulerProvider = schedulerProvider;
    this.nearbyPermissionNotifierProvider = nearbyPermissionNotifierProvider;
    this.bleConnectionChangedManagerProvider = bleConnectionChangedManagerProvider;
  }

  @Override
  public Object get() {
    // Arguments follow ReverseRingScanManager's constructor order and are resolved left to right,
    // so a provider that throws stops the ones after it.
    return new ReverseRingScanManager(reverseRingScannerProvider.get(), scheduledExecutorServiceProvider.get(), authenticationDelegateProvider.get(), tileDbProvider.get(), tileSchedulersProvider.get(), sharedPreferencesProvider.get(), dateProviderProvider.get(), schedulerProvider.get(), nearbyPermissionNotifierProvider.get(), bleConnectionChangedManagerProvider.get());
  }
}
