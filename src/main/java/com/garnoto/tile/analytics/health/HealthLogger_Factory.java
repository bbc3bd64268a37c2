/*
 * Dagger factory for HealthLogger that holds one provider per constructor argument. On each get()
 * it reads every provider once and passes the values in the order the constructor expects. The
 * static create() takes the same seven providers in the same order and just wraps them in a new
 * factory.
 */
package com.garnoto.tile.analytics.health;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.analytics.health.trackers.HealthTracker;
import com.garnoto.tile.managers.TileAppInfo;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;

import dagger.internal.Factory;

import java.util.Collection;

import javax.inject.Provider;

public final class HealthLogger_Factory implements Factory<HealthLogger> {
  private final Provider<RemoteLogging> remoteLoggingProvider;

  private final Provider<HealthPersistor> healthPersistorProvider;

  private final Provider<HealthFeatureManager> healthFeatureManagerProvider;

  /**
   * This holds a Provider of DateProvider; get() unwraps it once per logger, in the same way as
   * the other providers.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<TileAppInfo> tileAppInfoProvider;

  /**
   * Whatever collection this provider returns is the one the new logger iterates on every health
   * event.
   */
  private final Provider<Collection<HealthTracker>> healthTrackersProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public HealthLogger_Factory(
      Provider<RemoteLogging> remoteLoggingProvider,
      Provider<HealthPersistor> healthPersistorProvider,
      Provider<HealthFeatureManager> healthFeatureManagerProvider,
      Provider<DateProvider> dateProvider,
      Provider<TileAppInfo> tileAppInfoProvider,
      Provider<Collection<HealthTracker>> healthTrackersProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
    this.healthPersistorProvider = healthPersistorProvider;
    this.healthFeatureManagerProvider = healthFeatureManagerProvider;
    this.dateProvider = dateProvider;
    this.tileAppInfoProvider = tileAppInfoProvider;
    this.healthTrackersProvider = healthTrackersProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
  }

  @Override
  public HealthLogger get() {
    // Every argument has a distinct type, so a wrong order fails to compile instead of quietly
    // mixing up dependencies.
    return new HealthLogger(
        remoteLoggingProvider.get(),
        healthPersistorProvider.get(),
        healthFeatureManagerProvider.get(),
        dateProvider.get(),
        tileAppInfoProvider.get(),
        healthTrackersProvider.get(),
        authenticationDelegateProvider.get());
  }

  public static Factory<HealthLogger> create(
      Provider<RemoteLogging> remoteLoggingProvider,
      Provider<HealthPersistor> healthPersistorProvider,
      Provider<HealthFeatureManager> healthFeatureManagerProvider,
      Provider<DateProvider> dateProvider,
      Provider<TileAppInfo> tileAppInfoProvider,
      Provider<Collection<HealthTracker>> healthTrackersProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    // Returns a new factory on each call; no logger is built or cached at this level.
    return new HealthLogger_Factory(
        remoteLoggingProvider,
        healthPersistorProvider,
        healthFeatureManagerProvider,
        dateProvider,
        tileAppInfoProvider,
        healthTrackersProvider,
        authenticationDelegateProvider);
  }
}
