/*
 * Supplies LeftHomeWithoutXTriggerHelper instances through Dagger's Factory interface from six
 * stored providers. get calls each provider once, in constructor parameter order, and builds a new
 * helper every time, while create wraps the same providers in a new factory.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.tiles.TilesDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeftHomeWithoutXTriggerHelper_Factory
    implements Factory<LeftHomeWithoutXTriggerHelper> {
  private final Provider<LeftHomeWithoutXRepository> repositoryProvider;

  private final Provider<LeftHomeWithoutXDisqualifier> disqualifierProvider;

  private final Provider<LeftHomeWithoutXAlerter> alerterProvider;

  private final Provider<LeftHomeWithoutXLogger> loggerProvider;

  /**
   * The helper's session manager comes from this provider, so whether it is the same instance that
   * listens for geofences depends on how that provider is bound.
   */
  private final Provider<LeftHomeWithoutXSessionManager> sessionManagerProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  public LeftHomeWithoutXTriggerHelper_Factory(
      Provider<LeftHomeWithoutXRepository> repositoryProvider,
      Provider<LeftHomeWithoutXDisqualifier> disqualifierProvider,
      Provider<LeftHomeWithoutXAlerter> alerterProvider,
      Provider<LeftHomeWithoutXLogger> loggerProvider,
      Provider<LeftHomeWithoutXSessionManager> sessionManagerProvider,
      Provider<TilesDelegate> tilesDelegateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disqualifierProvider = disqualifierProvider;
    this.alerterProvider = alerterProvider;
    this.loggerProvider = loggerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
  }

  @Override
  public LeftHomeWithoutXTriggerHelper get() {
    // All six parameters have distinct types, so the compiler rejects any reordering of these
    // arguments.
    return new LeftHomeWithoutXTriggerHelper(
        repositoryProvider.get(),
        disqualifierProvider.get(),
        alerterProvider.get(),
        loggerProvider.get(),
        sessionManagerProvider.get(),
        tilesDelegateProvider.get());
  }

  /**
   * Builds a new factory per call and keeps no reference to it.
   */
  public static Factory<LeftHomeWithoutXTriggerHelper> create(
      Provider<LeftHomeWithoutXRepository> repositoryProvider,
      Provider<LeftHomeWithoutXDisqualifier> disqualifierProvider,
      Provider<LeftHomeWithoutXAlerter> alerterProvider,
      Provider<LeftHomeWithoutXLogger> loggerProvider,
      Provider<LeftHomeWithoutXSessionManager> sessionManagerProvider,
      Provider<TilesDelegate> tilesDelegateProvider) {
    return new LeftHomeWithoutXTriggerHelper_Factory(
        repositoryProvider,
        disqualifierProvider,
        alerterProvider,
        loggerProvider,
        sessionManagerProvider,
        tilesDelegateProvider);
  }
}
