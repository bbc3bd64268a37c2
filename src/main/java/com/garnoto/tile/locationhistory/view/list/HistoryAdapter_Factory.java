/*
 * Dagger factory that makes a new HistoryAdapter on each get() call. It pulls one value from each
 * of its eight providers and passes them in constructor order. The static newHistoryAdapter builds
 * the same adapter from plain values, without providers.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.os.Handler;

import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.locationhistory.LocationHistoryHelper;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.garnoto.tile.utils.DateFormatter;
import com.pelsaza.core.time.DateProvider;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class HistoryAdapter_Factory implements Factory<HistoryAdapter> {
  @Override
  public HistoryAdapter get() {
    // Provider order here must match the constructor's parameter order; each call asks every
    // provider again, so no adapter is shared between calls.
    return newHistoryAdapter(handlerProvider.get(), executorProvider.get(), geocoderDelegateProvider.get(), trustedPlaceManagerProvider.get(), dateFormatterProvider.get(), dateProvider.get(), locationHistoryHelperProvider.get(), purchaseLauncherProvider.get());
  }

  private final Provider<Handler> handlerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<GeocoderDelegate> geocoderDelegateProvider;

  private final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Despite its name, this field holds the Provider of DateProvider, not a DateProvider.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<LocationHistoryHelper> locationHistoryHelperProvider;

  private final Provider<PurchaseLauncher> purchaseLauncherProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public HistoryAdapter_Factory(Provider<Handler> handlerProvider,
      Provider<Executor> executorProvider, Provider<GeocoderDelegate> geocoderDelegateProvider,
      Provider<TrustedPlaceManager> trustedPlaceManagerProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<DateProvider> dateProvider,
      Provider<LocationHistoryHelper> locationHistoryHelperProvider,
      Provider<PurchaseLauncher> purchaseLauncherProvider) {
    this.handlerProvider = handlerProvider;
    this.executorProvider = executorProvider;
    this.geocoderDelegateProvider = geocoderDelegateProvider;
    this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.dateProvider = dateProvider;
    this.locationHistoryHelperProvider = locationHistoryHelperProvider;
    this.purchaseLauncherProvider = purchaseLauncherProvider;
  }

  /** Proxies {@link HistoryAdapter#HistoryAdapter(Handler, Executor, GeocoderDelegate, TrustedPlaceManager, DateFormatter, DateProvider, LocationHistoryHelper, PurchaseLauncher)}. */
  public static HistoryAdapter newHistoryAdapter(Handler handler, Executor executor,
      GeocoderDelegate geocoderDelegate, TrustedPlaceManager trustedPlaceManager,
      DateFormatter dateFormatter, DateProvider dateProvider,
      LocationHistoryHelper locationHistoryHelper, PurchaseLauncher purchaseLauncher) {
    // Passes its arguments straight through, so callers with ready values can skip the providers.
    return new HistoryAdapter(handler, executor, geocoderDelegate, trustedPlaceManager, dateFormatter, dateProvider, locationHistoryHelper, purchaseLauncher);
  }
}
