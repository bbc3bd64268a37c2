/*
 * Dagger factory for AnalyticsLoggingManager. It holds one Provider per constructor argument plus
 * a MembersInjector. Each get() asks every provider for a value, calls the constructor with them
 * in its parameter order, and then runs member injection on the new object. Nothing is cached
 * here, so every call yields a separate manager.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.FileObserverDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsPriorityDelegate;
import com.garnoto.tile.responsibilities.TileLoggerBusinessRulesDelegate;
import com.garnoto.tile.responsibilities.TileThreadingDelegate;
import com.garnoto.tile.responsibilities.WiFiInfoDelegate;
import com.garnoto.tile.tiles.TilesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnalyticsLoggingManager_Factory implements Factory<AnalyticsLoggingManager> {
  /**
   * Applied only after the constructor returns. Injected members are therefore not yet set while
   * the constructor starts the file observer and registers the Wi-Fi listener.
   */
  private final MembersInjector<AnalyticsLoggingManager> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<FileUtilsDelegate> fileUtilsDelegateProvider;

  /**
   * Despite its name, this holds a Provider of DateProvider, and get() is needed to obtain the
   * DateProvider itself.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<TilesApi> tilesApiProvider;

  private final Provider<TileThreadingDelegate> tileThreadingDelegateProvider;

  private final Provider<FileObserverDelegate> fileObserverDelegateProvider;

  private final Provider<TileLoggerBusinessRulesDelegate> tileLoggerBusinessRulesDelegateProvider;

  private final Provider<TileEventAnalyticsPriorityDelegate>
      tileEventAnalyticsPriorityDelegateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<WiFiInfoDelegate> wiFiInfoDelegateProvider;

  /**
   * Only stores the providers. None of them is asked for a value until createInstance runs.
   */
  public AnalyticsLoggingManager_Factory(
      MembersInjector<AnalyticsLoggingManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<FileUtilsDelegate> fileUtilsDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TilesApi> tilesApiProvider,
      Provider<TileThreadingDelegate> tileThreadingDelegateProvider,
      Provider<FileObserverDelegate> fileObserverDelegateProvider,
      Provider<TileLoggerBusinessRulesDelegate> tileLoggerBusinessRulesDelegateProvider,
      Provider<TileEventAnalyticsPriorityDelegate>
          tileEventAnalyticsPriorityDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<WiFiInfoDelegate> wiFiInfoDelegateProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.fileUtilsDelegateProvider = fileUtilsDelegateProvider;
    this.dateProvider = dateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.tilesApiProvider = tilesApiProvider;
    this.tileThreadingDelegateProvider = tileThreadingDelegateProvider;
    this.fileObserverDelegateProvider = fileObserverDelegateProvider;
    this.tileLoggerBusinessRulesDelegateProvider = tileLoggerBusinessRulesDelegateProvider;
    this.tileEventAnalyticsPriorityDelegateProvider = tileEventAnalyticsPriorityDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.wiFiInfoDelegateProvider = wiFiInfoDelegateProvider;
  }

  @Override
  public AnalyticsLoggingManager get() {
    // Each call builds a new manager. Two calls would start two file observers on the same
    // directory and register two Wi-Fi listeners.
    return createInstance();
  }

  public AnalyticsLoggingManager createInstance() {
    // Provider values are passed in the constructor's parameter order. The parameter types all
    // differ, so swapping two arguments fails to compile instead of miswiring.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AnalyticsLoggingManager(
            contextProvider.get(),
            fileUtilsDelegateProvider.get(),
            dateProvider.get(),
            persistenceDelegateProvider.get(),
            tilesApiProvider.get(),
            tileThreadingDelegateProvider.get(),
            fileObserverDelegateProvider.get(),
            tileLoggerBusinessRulesDelegateProvider.get(),
            tileEventAnalyticsPriorityDelegateProvider.get(),
            authenticationDelegateProvider.get(),
            wiFiInfoDelegateProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor and returns the instance typed as the Factory
   * interface.
   */
  public static Factory<AnalyticsLoggingManager> create(
      MembersInjector<AnalyticsLoggingManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<FileUtilsDelegate> fileUtilsDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TilesApi> tilesApiProvider,
      Provider<TileThreadingDelegate> tileThreadingDelegateProvider,
      Provider<FileObserverDelegate> fileObserverDelegateProvider,
      Provider<TileLoggerBusinessRulesDelegate> tileLoggerBusinessRulesDelegateProvider,
      Provider<TileEventAnalyticsPriorityDelegate>
          tileEventAnalyticsPriorityDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<WiFiInfoDelegate> wiFiInfoDelegateProvider) {
    // Arguments are passed through unchanged in the constructor's order.
    return new AnalyticsLoggingManager_Factory(
        membersInjector,
        contextProvider,
        fileUtilsDelegateProvider,
        dateProvider,
        persistenceDelegateProvider,
        tilesApiProvider,
        tileThreadingDelegateProvider,
        fileObserverDelegateProvider,
        tileLoggerBusinessRulesDelegateProvider,
        tileEventAnalyticsPriorityDelegateProvider,
        authenticationDelegateProvider,
        wiFiInfoDelegateProvider);
  }
}
