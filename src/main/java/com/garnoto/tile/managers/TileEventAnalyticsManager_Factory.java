/*
 * Builds TileEventAnalyticsManager instances from eight dependencies, among them a clock, an
 * executor, a payload manager and a connectivity tracker. get() resolves the stored providers and
 * hands the values to the static newInstance, which holds the only call to the constructor in this
 * class. Code that already holds the dependencies can call newInstance directly and skip the
 * providers. The node cache reaches the manager as a dagger.Lazy rather than as a resolved object.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.analytics.PayloadManager;
import com.garnoto.tile.analytics.dcs.DcsLogManagerProvider;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.ble.scan.result.ScanResultNotifier;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate;
import com.pelsaza.core.find.DcsConnectivityTracker;

import dagger.internal.DoubleCheck;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class TileEventAnalyticsManager_Factory implements Provider {
  public final Provider<DcsLogManagerProvider> dcsLogManagerProviderProvider;

  public final Provider<TileClock> tileClockProvider;

  /**
   * This provider is held like the others but consumed differently: get() wraps it rather than
   * resolving it. A NodeCache is therefore only produced when the manager first calls get() on the
   * Lazy, and that same instance is returned to later reads of that Lazy.
   */
  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<ExecutorService> executorProvider;

  public final Provider<PayloadManager> payloadManagerProvider;

  public final Provider<AppProcessLoggingDelegate> appProcessLoggingDelegateProvider;

  public final Provider<ScanResultNotifier> scanResultNotifierProvider;

  public final Provider<DcsConnectivityTracker> dcsConnectivityTrackerProvider;

  public TileEventAnalyticsManager_Factory(
      Provider<DcsLogManagerProvider> dcsLogManagerProviderProvider,
      Provider<TileClock> tileClockProvider, Provider<NodeCache> nodeCacheProvider,
      Provider<ExecutorService> executorProvider, Provider<PayloadManager> payloadManagerProvider,
      Provider<AppProcessLoggingDelegate> appProcessLoggingDelegateProvider,
      Provider<ScanResultNotifier> scanResultNotifierProvider,
      Provider<DcsConnectivityTracker> dcsConnectivityTrackerProvider) {
    this.dcsLogManagerProviderProvider = dcsLogManagerProviderProvider;
    this.tileClockProvider = tileClockProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.executorProvider = executorProvider;
    this.payloadManagerProvider = payloadManagerProvider;
    this.appProcessLoggingDelegateProvider = appProcessLoggingDelegateProvider;
    this.scanResultNotifierProvider = scanResultNotifierProvider;
    this.dcsConnectivityTrackerProvider = dcsConnectivityTrackerProvider;
  }

  @Override
  public Object get() {
    // Only the node cache is passed as its provider wrapped by DoubleCheck.lazy, and get() is not
    // called on it here. The other seven are resolved immediately, left to right, in the
    // TileEventAnalyticsManager constructor's order.
    return newInstance(dcsLogManagerProviderProvider.get(), tileClockProvider.get(), DoubleCheck.lazy(nodeCacheProvider), executorProvider.get(), payloadManagerProvider.get(), appProcessLoggingDelegateProvider.get(), scanResultNotifierProvider.get(), dcsConnectivityTrackerProvider.get());
  }

  /**
   * Passes every argument straight through with no checks, so a null here becomes a null in the
   * manager. The node cache must already be a Lazy, for example DoubleCheck.lazy(provider) as
   * get() builds it.
   */
  public static TileEventAnalyticsManager newInstance(DcsLogManagerProvider dcsLogManagerProvider,
      TileClock tileClock, dagger.Lazy<NodeCache> nodeCache, ExecutorService executor,
      PayloadManager payloadManager, AppProcessLoggingDelegate appProcessLoggingDelegate,
      ScanResultNotifier scanResultNotifier, DcsConnectivityTracker dcsConnectivityTracker) {
    return new TileEventAnalyticsManager(dcsLogManagerProvider, tileClock, nodeCache, executor, payloadManager, appProcessLoggingDelegate, scanResultNotifier, dcsConnectivityTracker);
  }
}
