/*
 * Builds a ScanEventBus from an executor and a TileClock, calling both providers on every get().
 */
package com.pelsaza.android.ble.scan;

import com.pelsaza.android.time.TileClock;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ScanEventBus_Factory implements Provider<ScanEventBus> {
  public final Provider<Executor> executorProvider;

  /**
   * Holds the TileClock provider, whose result becomes the second ScanEventBus constructor
   * argument.
   */
  public final Provider<TileClock> dateProvider;

  public ScanEventBus_Factory(Provider<Executor> executorProvider,
      Provider<TileClock> dateProvider) {
    this.executorProvider = executorProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public ScanEventBus get() {
    return new ScanEventBus(executorProvider.get(), dateProvider.get());
  }
}
