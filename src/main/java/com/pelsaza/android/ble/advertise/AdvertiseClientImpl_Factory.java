/*
 * Supplies AdvertiseClientImpl with an advertiser provider object and a scheduled executor,
 * keeping only the two providers as state and calling them on every get().
 */
package com.pelsaza.android.ble.advertise;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class AdvertiseClientImpl_Factory implements Provider<AdvertiseClientImpl> {
  public final Provider<BluetoothLeAdvertiserProvider> advertiserProvider;

  public final Provider<ScheduledExecutorService> executorServiceProvider;

  public AdvertiseClientImpl_Factory(Provider<BluetoothLeAdvertiserProvider> advertiserProvider,
      Provider<ScheduledExecutorService> executorServiceProvider) {
    this.advertiserProvider = advertiserProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  /**
   * Each call returns a distinct AdvertiseClientImpl; whether the advertiser or the executor is
   * shared between clients depends on what their providers return.
   */
  @Override
  public AdvertiseClientImpl get() {
    return new AdvertiseClientImpl(advertiserProvider.get(), executorServiceProvider.get());
  }
}
