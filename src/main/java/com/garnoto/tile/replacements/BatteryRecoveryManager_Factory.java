/*
 * Creates a BatteryRecoveryManager from six providers covering storage, time, the LIR manager, job
 * scheduling, app state and notifications. The constructor only stores the providers, so nothing
 * is resolved then. get() asks each provider once per call and passes the results to the manager's
 * constructor in matching parameter order.
 */
package com.garnoto.tile.replacements;

import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.pelsaza.android.data.db.BatteryRecoveryDb;
import com.pelsaza.core.appstate.AppStateTracker;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class BatteryRecoveryManager_Factory implements Provider<BatteryRecoveryManager> {
  public final Provider<BatteryRecoveryDb> batteryRecoveryDbProvider;

  public final Provider<TileClock> dateProvider;

  public final Provider<LirManager> lirManagerProvider;

  public final Provider<BatteryRecoveryJob.Scheduler> schedulerProvider;

  public final Provider<AppStateTracker> appStateTrackerProvider;

  public final Provider<NotificationsDelegate> notificationsDelegateProvider;

  public BatteryRecoveryManager_Factory(Provider<BatteryRecoveryDb> batteryRecoveryDbProvider,
      Provider<TileClock> dateProvider, Provider<LirManager> lirManagerProvider,
      Provider<BatteryRecoveryJob.Scheduler> schedulerProvider, Provider<AppStateTracker> appStateTrackerProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider) {
    this.batteryRecoveryDbProvider = batteryRecoveryDbProvider;
    this.dateProvider = dateProvider;
    this.lirManagerProvider = lirManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appStateTrackerProvider = appStateTrackerProvider;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
  }

  @Override
  public BatteryRecoveryManager get() {
    // Each call resolves all six providers again, so whether two managers share a database or
    // scheduler depends on how those providers are scoped. A null provider fails here with a
    // NullPointerException, because the constructor stores providers without checking them.
    return new BatteryRecoveryManager(batteryRecoveryDbProvider.get(), dateProvider.get(), lirManagerProvider.get(), schedulerProvider.get(), appStateTrackerProvider.get(), notificationsDelegateProvider.get());
  }
}
