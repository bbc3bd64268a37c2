/*
 * Builds ZoneManager instances for dagger from seven javax.inject Providers, one per constructor
 * argument. get makes a new ZoneManager on every call, so each call also runs that constructor's
 * database load when the user is verified. create is a static shortcut to the constructor.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.database.ZoneData;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.smartalerts.SmartAlertFeatureManager;
import com.garnoto.tile.tiles.TilesApi;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ZoneManager_Factory implements Factory<ZoneManager> {
  private final Provider<ZoneData> zoneDataProvider;

  /**
   * Despite its name, this field holds a Provider of DateProvider, not a DateProvider.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<TilesApi> tilesApiProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<SmartAlertFeatureManager> smartAlertFeatureManagerProvider;

  public ZoneManager_Factory(
      Provider<ZoneData> zoneDataProvider,
      Provider<DateProvider> dateProvider,
      Provider<Executor> executorProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TilesApi> tilesApiProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<SmartAlertFeatureManager> smartAlertFeatureManagerProvider) {
    this.zoneDataProvider = zoneDataProvider;
    this.dateProvider = dateProvider;
    this.executorProvider = executorProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.tilesApiProvider = tilesApiProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.smartAlertFeatureManagerProvider = smartAlertFeatureManagerProvider;
  }

  @Override
  public ZoneManager get() {
    // Arguments are pulled in the ZoneManager constructor's parameter order, and each Provider is
    // asked once per get call. Nothing is cached here.
    return new ZoneManager(
        zoneDataProvider.get(),
        dateProvider.get(),
        executorProvider.get(),
        persistenceDelegateProvider.get(),
        tilesApiProvider.get(),
        authenticationDelegateProvider.get(),
        smartAlertFeatureManagerProvider.get());
  }

  public static Factory<ZoneManager> create(
      Provider<ZoneData> zoneDataProvider,
      Provider<DateProvider> dateProvider,
      Provider<Executor> executorProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TilesApi> tilesApiProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<SmartAlertFeatureManager> smartAlertFeatureManagerProvider) {
    return new ZoneManager_Factory(
        zoneDataProvider,
        dateProvider,
        executorProvider,
        persistenceDelegateProvider,
        tilesApiProvider,
        authenticationDelegateProvider,
        smartAlertFeatureManagerProvider);
  }
}
