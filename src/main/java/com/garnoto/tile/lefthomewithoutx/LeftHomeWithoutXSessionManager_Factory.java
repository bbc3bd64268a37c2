/*
 * Supplies LeftHomeWithoutXSessionManager instances through Dagger's Factory interface by drawing
 * one object from each of eleven providers. The providers are stored when the factory is built and
 * are not called until get, so no dependency is resolved early. Each get call asks every provider
 * again and builds a new manager, so whether managers or their collaborators are shared depends on
 * how those providers are bound. create is a static entry point that wraps the same eleven
 * providers in a new factory.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.location.geofence.GeofenceListeners;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeftHomeWithoutXSessionManager_Factory
    implements Factory<LeftHomeWithoutXSessionManager> {
  /**
   * Fields are declared in constructor parameter order, which differs from the field order inside
   * the manager itself.
   */
  private final Provider<LeftHomeWithoutXDisqualifier> disqualifierProvider;

  private final Provider<LeftHomeWithoutXAlerter> alerterProvider;

  private final Provider<LeftHomeWithoutXRepository> repositoryProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<LeftHomeWithoutXLogger> loggerProvider;

  private final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

  private final Provider<GeofenceListeners> geofenceListenersProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<LeftHomeWithoutXScanner> scannerProvider;

  private final Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider;

  /**
   * Only stores references; a provider that cannot yet produce its object causes no failure until
   * get is called.
   */
  public LeftHomeWithoutXSessionManager_Factory(
      Provider<LeftHomeWithoutXDisqualifier> disqualifierProvider,
      Provider<LeftHomeWithoutXAlerter> alerterProvider,
      Provider<LeftHomeWithoutXRepository> repositoryProvider,
      Provider<DateProvider> dateProvider,
      Provider<LeftHomeWithoutXLogger> loggerProvider,
      Provider<TrustedPlaceManager> trustedPlaceManagerProvider,
      Provider<GeofenceListeners> geofenceListenersProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<LeftHomeWithoutXScanner> scannerProvider,
      Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider) {
    this.disqualifierProvider = disqualifierProvider;
    this.alerterProvider = alerterProvider;
    this.repositoryProvider = repositoryProvider;
    this.dateProvider = dateProvider;
    this.loggerProvider = loggerProvider;
    this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
    this.geofenceListenersProvider = geofenceListenersProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.scannerProvider = scannerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public LeftHomeWithoutXSessionManager get() {
    // Arguments follow the manager's constructor order; every parameter has a distinct type, so a
    // swapped argument fails to compile instead of silently wiring the wrong object.
    return new LeftHomeWithoutXSessionManager(
        disqualifierProvider.get(),
        alerterProvider.get(),
        repositoryProvider.get(),
        dateProvider.get(),
        loggerProvider.get(),
        trustedPlaceManagerProvider.get(),
        geofenceListenersProvider.get(),
        jobManagerProvider.get(),
        authenticationDelegateProvider.get(),
        scannerProvider.get(),
        featureManagerProvider.get());
  }

  /**
   * Returns a new factory on every call, with no caching of the factory or of any provider.
   */
  public static Factory<LeftHomeWithoutXSessionManager> create(
      Provider<LeftHomeWithoutXDisqualifier> disqualifierProvider,
      Provider<LeftHomeWithoutXAlerter> alerterProvider,
      Provider<LeftHomeWithoutXRepository> repositoryProvider,
      Provider<DateProvider> dateProvider,
      Provider<LeftHomeWithoutXLogger> loggerProvider,
      Provider<TrustedPlaceManager> trustedPlaceManagerProvider,
      Provider<GeofenceListeners> geofenceListenersProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<LeftHomeWithoutXScanner> scannerProvider,
      Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider) {
    return new LeftHomeWithoutXSessionManager_Factory(
        disqualifierProvider,
        alerterProvider,
        repositoryProvider,
        dateProvider,
        loggerProvider,
        trustedPlaceManagerProvider,
        geofenceListenersProvider,
        jobManagerProvider,
        authenticationDelegateProvider,
        scannerProvider,
        featureManagerProvider);
  }
}
