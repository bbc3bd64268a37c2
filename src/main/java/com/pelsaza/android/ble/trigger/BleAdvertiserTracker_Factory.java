/*
 * Creates a BleAdvertiserTracker around a TileClock, fetching the clock again on each get().
 */
package com.pelsaza.android.ble.trigger;

import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class BleAdvertiserTracker_Factory implements Provider<BleAdvertiserTracker> {
  /**
   * Yields a TileClock, the tracker's only constructor argument.
   */
  public final Provider<TileClock> dateProvider;

  public BleAdvertiserTracker_Factory(Provider<TileClock> dateProvider) {
    this.dateProvider = dateProvider;
  }

  @Override
  public BleAdvertiserTracker get() {
    return new BleAdvertiserTracker(dateProvider.get());
  }
}
