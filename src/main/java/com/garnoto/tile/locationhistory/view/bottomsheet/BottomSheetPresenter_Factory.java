/*
 * Builds BottomSheetPresenter instances from eight providers. get takes one value from each
 * provider and passes them to the constructor in its parameter order, while newInstance builds
 * from values the caller already holds. Nothing is cached here, so each get or newInstance call
 * returns a new presenter; any reuse depends on how the factory's callers and the providers are
 * scoped.
 */
package com.garnoto.tile.locationhistory.view.bottomsheet;

import android.os.Handler;

import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners;
import com.garnoto.tile.locationhistory.LocationHistoryDelegate;
import com.garnoto.tile.locationhistory.LocationHistoryHeimdall;
import com.garnoto.tile.locationhistory.LocationHistoryHelper;
import com.garnoto.tile.locationhistory.view.HistoryDirector;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BottomSheetPresenter_Factory implements Factory<BottomSheetPresenter> {
  private final Provider<HistoryDirector> historyDirectorProvider;

  private final Provider<LocationHistoryDelegate> delegateProvider;

  private final Provider<LocationHistoryHelper> helperProvider;

  private final Provider<TileConnectionChangedListeners> connectionListenersProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<NodeShareHelper> nodeShareHelperProvider;

  private final Provider<LocationHistoryHeimdall> heimdallProvider;

  private final Provider<Handler> handlerProvider;

  public BottomSheetPresenter_Factory(Provider<HistoryDirector> historyDirectorProvider,
      Provider<LocationHistoryDelegate> delegateProvider,
      Provider<LocationHistoryHelper> helperProvider,
      Provider<TileConnectionChangedListeners> connectionListenersProvider,
      Provider<Executor> executorProvider, Provider<NodeShareHelper> nodeShareHelperProvider,
      Provider<LocationHistoryHeimdall> heimdallProvider, Provider<Handler> handlerProvider) {
    this.historyDirectorProvider = historyDirectorProvider;
    this.delegateProvider = delegateProvider;
    this.helperProvider = helperProvider;
    this.connectionListenersProvider = connectionListenersProvider;
    this.executorProvider = executorProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.heimdallProvider = heimdallProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public BottomSheetPresenter get() {
    // The argument order is director, delegate, helper, listeners, executor, share helper,
    // heimdall, handler. All eight types differ, so a swapped argument would not compile.
    return new BottomSheetPresenter(
        historyDirectorProvider.get(),
        delegateProvider.get(),
        helperProvider.get(),
        connectionListenersProvider.get(),
        executorProvider.get(),
        nodeShareHelperProvider.get(),
        heimdallProvider.get(),
        handlerProvider.get());
  }

  /**
   * Builds directly from ready values without asking any provider, in the same argument order as
   * get.
   */
  public static BottomSheetPresenter newInstance(HistoryDirector director,
      LocationHistoryDelegate delegate, LocationHistoryHelper helper,
      TileConnectionChangedListeners listeners, Executor executor,
      NodeShareHelper nodeShareHelper, LocationHistoryHeimdall heimdall, Handler handler) {
    return new BottomSheetPresenter(director, delegate, helper, listeners, executor,
        nodeShareHelper, heimdall, handler);
  }
}
