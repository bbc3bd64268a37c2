/*
 * Hands out GeofenceTriggerManager instances for injection, returned as Object because the raw
 * Provider interface is implemented. Eleven dependency providers are captured once in the
 * constructor and left untouched until get() is called. At that point each is asked for one value,
 * and all eleven go straight into the manager's constructor. How many instances of the notifier,
 * repositories, listeners and session factory exist is settled by those bindings, not here.
 */
package com.garnoto.tile.leftbehind.common.triggers;

import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.leftbehind.common.LeftBehindLogger;
import com.garnoto.tile.leftbehind.common.SessionRepository;
import com.garnoto.tile.leftbehind.common.SmartAlertListeners;
import com.garnoto.tile.leftbehind.common.SmartAlertRepository;
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory;
import com.garnoto.tile.location.dwell.DwellRepository;
import com.garnoto.tile.location.geofence.GeofenceNotifier;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a new GeofenceTriggerManager on each get(), with the providers resolved in constructor order.
 */
public final class GeofenceTriggerManager_Factory implements Provider {
  public final Provider<GeofenceNotifier> geofenceNotifierProvider;

  public final Provider<LeftBehindLogger> leftBehindLoggerProvider;

  public final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

  public final Provider<JobManager> jobManagerProvider;

  public final Provider<SmartAlertRepository> smartAlertRepositoryProvider;

  public final Provider<DwellRepository> dwellRepositoryProvider;

  public final Provider<SessionRepository> sessionRepositoryProvider;

  public final Provider<GeoTriggerDwellRepository> geoTriggerDwellRepositoryProvider;

  public final Provider<SmartAlertListeners> smartAlertListenersProvider;

  public final Provider<SmartAlertSessionFactory> smartAlertSessionFactoryProvider;

  /**
   * Resolved last in get(); the factory imposes no threading of its own, so any threading comes
   * from the Executor this provider returns.
   */
  public final Provider<Executor> workExecutorProvider;

  /**
   * No null checks: a null provider is stored as is and fails only when get() dereferences it with
   * a NullPointerException.
   */
  public GeofenceTriggerManager_Factory(Provider<GeofenceNotifier> geofenceNotifierProvider,
      Provider<LeftBehindLogger> leftBehindLoggerProvider,
      Provider<TrustedPlaceManager> trustedPlaceManagerProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<SmartAlertRepository> smartAlertRepositoryProvider,
      Provider<DwellRepository> dwellRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<GeoTriggerDwellRepository> geoTriggerDwellRepositoryProvider,
      Provider<SmartAlertListeners> smartAlertListenersProvider,
      Provider<SmartAlertSessionFactory> smartAlertSessionFactoryProvider,
      Provider<Executor> workExecutorProvider) {
    this.geofenceNotifierProvider = geofenceNotifierProvider;
    this.leftBehindLoggerProvider = leftBehindLoggerProvider;
    this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.smartAlertRepositoryProvider = smartAlertRepositoryProvider;
    this.dwellRepositoryProvider = dwellRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.geoTriggerDwellRepositoryProvider = geoTriggerDwellRepositoryProvider;
    this.smartAlertListenersProvider = smartAlertListenersProvider;
    this.smartAlertSessionFactoryProvider = smartAlertSessionFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so if an earlier provider throws, later ones such as
    // workExecutorProvider are never called and no manager is built. A null value from any
    // provider is passed on unchecked.
    return new GeofenceTriggerManager(geofenceNotifierProvider.get(), leftBehindLoggerProvider.get(), trustedPlaceManagerProvider.get(), jobManagerProvider.get(), smartAlertRepositoryProvider.get(), dwellRepositoryProvider.get(), sessionRepositoryProvider.get(), geoTriggerDwellRepositoryProvider.get(), smartAlertListenersProvider.get(), smartAlertSessionFactoryProvider.get(), workExecutorProvider.get());
  }
}
