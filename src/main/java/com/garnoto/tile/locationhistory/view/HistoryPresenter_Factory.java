/*
 * Builds HistoryPresenter for Dagger from ten providers, one per constructor parameter. get reads
 * every provider once, in parameter order, and passes the values to newInstance, which calls the
 * constructor. Because that constructor registers with the director and the subscription
 * listeners, each get call yields a presenter that is already registered.
 */
package com.garnoto.tile.locationhistory.view;

import android.os.Handler;

import com.garnoto.tile.locationhistory.LocationHistoryDelegate;
import com.garnoto.tile.subscription.SubscriptionListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.userappdata.data.LocationHistoryNewLabelHelper;
import com.pelsaza.android.data.db.TileLocationDb;
import com.pelsaza.core.time.DateProvider;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final Provider<HistoryDirector> directorProvider;

  private final Provider<LocationHistoryDelegate> locationHistoryDelegateProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Supplies the LocationHistoryNewLabelHelper that the presenter stores as newLabelHelper.
   */
  private final Provider<LocationHistoryNewLabelHelper> presenterHelperProvider;

  /**
   * Unqualified String binding whose value becomes the presenter's tileId.
   */
  private final Provider<String> tileIdProvider;

  /**
   * Supplies the TileLocationDb the presenter counts stored locations from.
   */
  private final Provider<TileLocationDb> tileLocationRepositoryProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<SubscriptionListeners> subscriptionListenersProvider;

  /**
   * Holds a Provider despite its name; get calls dateProvider.get() to obtain the DateProvider.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<NodeCache> nodeCacheProvider;

  public HistoryPresenter_Factory(
      Provider<HistoryDirector> directorProvider,
      Provider<LocationHistoryDelegate> locationHistoryDelegateProvider,
      Provider<Handler> handlerProvider,
      Provider<LocationHistoryNewLabelHelper> presenterHelperProvider,
      Provider<String> tileIdProvider,
      Provider<TileLocationDb> tileLocationRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<SubscriptionListeners> subscriptionListenersProvider,
      Provider<DateProvider> dateProvider,
      Provider<NodeCache> nodeCacheProvider) {
    this.directorProvider = directorProvider;
    this.locationHistoryDelegateProvider = locationHistoryDelegateProvider;
    this.handlerProvider = handlerProvider;
    this.presenterHelperProvider = presenterHelperProvider;
    this.tileIdProvider = tileIdProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
    this.executorProvider = executorProvider;
    this.subscriptionListenersProvider = subscriptionListenersProvider;
    this.dateProvider = dateProvider;
    this.nodeCacheProvider = nodeCacheProvider;
  }

  @Override
  public HistoryPresenter get() {
    // Each call builds a new presenter; any sharing comes from the component's scoping, not from
    // this factory.
    return newInstance(directorProvider.get(), locationHistoryDelegateProvider.get(), handlerProvider.get(), presenterHelperProvider.get(), tileIdProvider.get(), tileLocationRepositoryProvider.get(), executorProvider.get(), subscriptionListenersProvider.get(), dateProvider.get(), nodeCacheProvider.get());
  }

  /**
   * Skips the providers, but the constructor still registers the actor and the subscription
   * listener on every call.
   */
  public static HistoryPresenter newInstance(HistoryDirector director,
      LocationHistoryDelegate locationHistoryDelegate, Handler handler,
      LocationHistoryNewLabelHelper newLabelHelper, String tileId, TileLocationDb tileLocationDb,
      Executor executor, SubscriptionListeners subscriptionListeners, DateProvider dateProvider,
      NodeCache nodeCache) {
    return new HistoryPresenter(director, locationHistoryDelegate, handler, newLabelHelper, tileId, tileLocationDb, executor, subscriptionListeners, dateProvider, nodeCache);
  }
}
