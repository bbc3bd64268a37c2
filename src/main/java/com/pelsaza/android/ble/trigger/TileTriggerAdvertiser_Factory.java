/*
 * Builds TileTriggerAdvertiser from a BluetoothLeAdvertiserProvider and a BleAdvertiserTracker,
 * obtaining both from providers on every get().
 */
package com.pelsaza.android.ble.trigger;

import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider;

import javax.inject.Provider;

public final class TileTriggerAdvertiser_Factory implements Provider<TileTriggerAdvertiser> {
  public final Provider<BluetoothLeAdvertiserProvider> advertiserProvider;

  /**
   * BleAdvertiserTracker_Factory returns a new tracker per call, so when it backs this provider
   * each advertiser gets its own tracker.
   */
  public final Provider<BleAdvertiserTracker> trackerProvider;

  public TileTriggerAdvertiser_Factory(
      Provider<BluetoothLeAdvertiserProvider> advertiserProvider,
      Provider<BleAdvertiserTracker> trackerProvider) {
    this.advertiserProvider = advertiserProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TileTriggerAdvertiser get() {
    return new TileTriggerAdvertiser(advertiserProvider.get(), trackerProvider.get());
  }
}
