package com.garnoto.tile.managers;

import com.garnoto.tile.analytics.PayloadManager;
import com.garnoto.tile.analytics.dcs.DcsLogManagerProvider;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.analytics.dcs.DcsSessionsTracker;
import com.pelsaza.android.ble.scan.result.ScanResultNotifier;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.internal.DoubleCheck;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileEventAnalyticsManager_Factory implements Provider {
  /**
   * This is a Provider of DcsLogManagerProvider. Its get() yields the DcsLogManagerProvider, not a
   * log manager.
   */
  public final Provider<DcsLogManagerProvider> dcsLogManagerProviderProvider;

  public final Provider<DateProvider> dateProviderProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<PayloadManager> payloadManagerProvider;

  public final Provider<ScanResultNotifier> scanResultNotifierProvider;

  public final Provider<DcsSessionsTracker> dcsSessionsTrackerProvider;

  /**
   * Eight providers are stored as given, with no null checks. A null one shows up as a
   * NullPointerException only when get() is called.
   */
  public TileEventAnalyticsManager_Factory(
      Provider<DcsLogManagerProvider> dcsLogManagerProviderProvider,
      Provider<DateProvider> dateProviderProvider, Provider<NodeCache> nodeCacheProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<Executor> executorProvider, Provider<PayloadManager> payloadManagerProvider,
      Provider<ScanResultNotifier> scanResultNotifierProvider,
      Provider<DcsSessionsTracker> dcsSessionsTrackerProvider) {
    this.dcsLogManagerProviderProvider = dcsLogManagerProviderProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.executorProvider = executorProvider;
    this.payloadManagerProvider = payloadManagerProvider;
    this.scanResultNotifierProvider = scanResultNotifierProvider;
    this.dcsSessionsTrackerProvider = dcsSessionsTrackerProvider;
  }

  @Override
  public Object get() {
    // Only the node cache is passed as its provider wrapped by DoubleCheck.a, and get() is not
    // called on it here. The other seven are resolved immediately, left to right, in the
    // TileEventAnalyticsManager constructor's order.
    return new TileEventAnalyticsManager(dcsLogManagerProviderProvider.get(), dateProviderProvider.get(), DoubleCheck.lazy(nodeCacheProvider), authenticationDelegateProvider.get(), executorProvider.get(), payloadManagerProvider.get(), scanResultNotifierProvider.get(), dcsSessionsTrackerProvider.get());
  }
}
