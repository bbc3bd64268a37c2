/*
 * Dagger factory that builds LastPlaceSeenTipManager from nine providers, one per constructor
 * parameter, in the same order. The constructor and the static create method only store the
 * providers, and nothing is built until get is called. Each get calls every provider again and
 * constructs a new manager. The manager's constructor registers with TileEventManager while some
 * tip is incomplete, so each get can add another listener unless the binding is scoped to reuse
 * one instance.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.repositories.LastPlaceSeenTipRepository;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.userappdata.data.LpsTips;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastPlaceSeenTipManager_Factory implements Factory<LastPlaceSeenTipManager> {
  private final Provider<Context> contextProvider;
  private final Provider<TileEventManager> tileEventManagerProvider;
  private final Provider<NotificationsDelegate> notificationsDelegateProvider;
  private final Provider<LastPlaceSeenTipRepository> repositoryProvider;
  /**
   * Unlike the other fields this one has no Provider suffix, but it still holds a Provider of
   * DateProvider, not a DateProvider.
   */
  private final Provider<DateProvider> dateProvider;
  private final Provider<AnalyticsDelegate> analyticsDelegateProvider;
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;
  private final Provider<LpsTips> lpsTipsProvider;

  public LastPlaceSeenTipManager_Factory(
      Provider<Context> contextProvider,
      Provider<TileEventManager> tileEventManagerProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<LastPlaceSeenTipRepository> repositoryProvider,
      Provider<DateProvider> dateProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<LpsTips> lpsTipsProvider) {  
    // Assertions are checked only when enabled at runtime; without them a null provider is
    // accepted here and fails later in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert tileEventManagerProvider != null;
    this.tileEventManagerProvider = tileEventManagerProvider;
    assert notificationsDelegateProvider != null;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dateProvider != null;
    this.dateProvider = dateProvider;
    assert analyticsDelegateProvider != null;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    assert tileEventAnalyticsDelegateProvider != null;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    assert lpsTipsProvider != null;
    this.lpsTipsProvider = lpsTipsProvider;
  }

  @Override
  public LastPlaceSeenTipManager get() {  
    // Argument order must match the manager's constructor: context, event manager, notifications,
    // repository, date provider, analytics, tile-event analytics, persistence, tips.
    return new LastPlaceSeenTipManager(
        contextProvider.get(), 
        tileEventManagerProvider.get(), 
        notificationsDelegateProvider.get(), 
        repositoryProvider.get(), 
        dateProvider.get(), 
        analyticsDelegateProvider.get(), 
        tileEventAnalyticsDelegateProvider.get(), 
        persistenceDelegateProvider.get(), 
        lpsTipsProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns the result as the Factory
   * interface.
   */
  public static Factory<LastPlaceSeenTipManager> create(
      Provider<Context> contextProvider,
      Provider<TileEventManager> tileEventManagerProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<LastPlaceSeenTipRepository> repositoryProvider,
      Provider<DateProvider> dateProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<LpsTips> lpsTipsProvider) {  
    return new LastPlaceSeenTipManager_Factory(
        contextProvider, 
        tileEventManagerProvider, 
        notificationsDelegateProvider, 
        repositoryProvider, 
        dateProvider, 
        analyticsDelegateProvider, 
        tileEventAnalyticsDelegateProvider, 
        persistenceDelegateProvider, 
        lpsTipsProvider);
  }
}
