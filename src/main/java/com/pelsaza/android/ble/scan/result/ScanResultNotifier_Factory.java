package com.pelsaza.android.ble.scan.result;

import com.pelsaza.android.ble.scan.ScanEventPublisher;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.android.TileSchedulers;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Supplies ScanResultNotifier with an executor, clock, schedulers and event publisher.
 */
public final class ScanResultNotifier_Factory implements Provider<ScanResultNotifier> {
  public final Provider<Executor> executorProvider;

  public final Provider<DateProvider> dateProvider;

  public final Provider<TileSchedulers> schedulersProvider;

  public final Provider<ScanEventPublisher> publisherProvider;

  public ScanResultNotifier_Factory(Provider<Executor> executorProvider,
      Provider<DateProvider> dateProvider, Provider<TileSchedulers> schedulersProvider,
      Provider<ScanEventPublisher> publisherProvider) {
    this.executorProvider = executorProvider;
    this.dateProvider = dateProvider;
    this.schedulersProvider = schedulersProvider;
    this.publisherProvider = publisherProvider;
  }

  /**
   * Providers are queried in order: executor, date, schedulers, publisher. An exception from any
   * of them aborts the call, and no notifier is built.
   */
  @Override
  public ScanResultNotifier get() {
    return new ScanResultNotifier(executorProvider.get(), dateProvider.get(), schedulersProvider.get(), publisherProvider.get());
  }
}
