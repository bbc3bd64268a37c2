/*
 * Creates ScanResultNotifier objects by resolving five providers. Values are fetched lazily:
 * create() and the constructor only keep the providers, and get() calls each one and forwards the
 * results to newInstance, which alone invokes the ScanResultNotifier constructor. Each get() gives
 * a fresh notifier.
 */
package com.pelsaza.android.ble.scan.result;

import com.pelsaza.android.ble.scan.ScanEventPublisher;
import com.pelsaza.android.ble.utils.BleUtils;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.android.TileSchedulers;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Supplies ScanResultNotifier with an executor, clock, schedulers, event publisher and BLE utils.
 */
public final class ScanResultNotifier_Factory implements Provider<ScanResultNotifier> {
  /**
   * Typed as ExecutorService rather than plain Executor, so this provider must yield a full
   * executor service.
   */
  public final Provider<ExecutorService> executorProvider;

  public final Provider<TileClock> tileClockProvider;

  public final Provider<TileSchedulers> schedulersProvider;

  public final Provider<ScanEventPublisher> publisherProvider;

  public final Provider<BleUtils> bleUtilsProvider;

  public ScanResultNotifier_Factory(Provider<ExecutorService> executorProvider,
      Provider<TileClock> tileClockProvider, Provider<TileSchedulers> schedulersProvider,
      Provider<ScanEventPublisher> publisherProvider, Provider<BleUtils> bleUtilsProvider) {
    this.executorProvider = executorProvider;
    this.tileClockProvider = tileClockProvider;
    this.schedulersProvider = schedulersProvider;
    this.publisherProvider = publisherProvider;
    this.bleUtilsProvider = bleUtilsProvider;
  }

  /**
   * Providers are queried in order: executor, clock, schedulers, publisher, BLE utils. An
   * exception from any of them aborts the call, and no notifier is built.
   */
  @Override
  public ScanResultNotifier get() {
    return newInstance(executorProvider.get(), tileClockProvider.get(), schedulersProvider.get(), publisherProvider.get(), bleUtilsProvider.get());
  }

  /**
   * A static entry point that mirrors the constructor; none of the five providers is invoked here.
   */
  public static ScanResultNotifier_Factory create(Provider<ExecutorService> executorProvider,
      Provider<TileClock> tileClockProvider, Provider<TileSchedulers> schedulersProvider,
      Provider<ScanEventPublisher> publisherProvider, Provider<BleUtils> bleUtilsProvider) {
    return new ScanResultNotifier_Factory(executorProvider, tileClockProvider, schedulersProvider, publisherProvider, bleUtilsProvider);
  }

  /**
   * Receives resolved dependencies in the notifier's constructor order, so a caller holding the
   * objects can build a notifier without providers.
   */
  public static ScanResultNotifier newInstance(ExecutorService executorService, TileClock tileClock,
      TileSchedulers tileSchedulers, ScanEventPublisher scanEventPublisher, BleUtils bleUtils) {
    return new ScanResultNotifier(executorService, tileClock, tileSchedulers, scanEventPublisher, bleUtils);
  }
}
