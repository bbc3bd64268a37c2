/*
 * Fills the six @Inject fields of AnalyticsEventTransmitLogService for Dagger, from matching
 * providers. Each injectMembers call asks every provider once, in the order the fields are
 * declared, and assigns the values straight to the service's fields. This works only because those
 * fields are package-visible and this class is in the same package. A null instance is rejected
 * with a NullPointerException before any provider is asked.
 */
package com.garnoto.tile.services;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileThreadingDelegate;
import com.garnoto.tile.tiles.TilesApi;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AnalyticsEventTransmitLogService_MembersInjector
    implements MembersInjector<AnalyticsEventTransmitLogService> {
  private final Provider<Executor> executorProvider;

  private final Provider<TilesApi> tilesApiProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  /**
   * Although its name drops the Provider suffix that the other fields use, this field holds the
   * Provider of DateProvider values, not a DateProvider.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<TileThreadingDelegate> tileThreadingDelegateProvider;

  public AnalyticsEventTransmitLogService_MembersInjector(
      Provider<Executor> executorProvider,
      Provider<TilesApi> tilesApiProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TileThreadingDelegate> tileThreadingDelegateProvider) {
    this.executorProvider = executorProvider;
    this.tilesApiProvider = tilesApiProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.dateProvider = dateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tileThreadingDelegateProvider = tileThreadingDelegateProvider;
  }

  /**
   * Takes the same six providers in the same order as the constructor and only passes them on.
   */
  public static MembersInjector<AnalyticsEventTransmitLogService> create(
      Provider<Executor> executorProvider,
      Provider<TilesApi> tilesApiProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TileThreadingDelegate> tileThreadingDelegateProvider) {
    return new AnalyticsEventTransmitLogService_MembersInjector(
        executorProvider,
        tilesApiProvider,
        persistenceDelegateProvider,
        dateProvider,
        authenticationDelegateProvider,
        tileThreadingDelegateProvider);
  }

  @Override
  public void injectMembers(AnalyticsEventTransmitLogService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields before it have been set and the rest stay as they were.
    instance.executor = executorProvider.get();
    instance.tilesApi = tilesApiProvider.get();
    instance.persistenceDelegate = persistenceDelegateProvider.get();
    instance.dateProvider = dateProvider.get();
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.tileThreadingDelegate = tileThreadingDelegateProvider.get();
  }
}
