/*
 * Fills the tileClock and scanResultNotifier fields of an existing ReverseRingScanReceiver, which
 * is created elsewhere and handed in. injectMembers resolves one value from each Provider and
 * writes it through the static inject methods. Those methods write the fields directly, so the
 * fields must be visible within this package.
 */
package com.garnoto.tile.reversering;

import javax.inject.Provider;
import com.pelsaza.android.ble.scan.result.ScanResultNotifier;
import com.pelsaza.android.time.TileClock;

import dagger.MembersInjector;

/**
 * Only sets fields. The receiver's clock and scan result notifier stay unset until both inject
 * methods have run on that instance.
 */
public final class ReverseRingScanReceiver_MembersInjector implements MembersInjector<ReverseRingScanReceiver> {
  private final Provider<TileClock> tileClockProvider;
  private final Provider<ScanResultNotifier> scanResultNotifierProvider;

  public ReverseRingScanReceiver_MembersInjector(Provider<TileClock> tileClockProvider, Provider<ScanResultNotifier> scanResultNotifierProvider) {
    this.tileClockProvider = tileClockProvider;
    this.scanResultNotifierProvider = scanResultNotifierProvider;
  }

  public static MembersInjector<ReverseRingScanReceiver> create(Provider<TileClock> tileClockProvider, Provider<ScanResultNotifier> scanResultNotifierProvider) {
    return new ReverseRingScanReceiver_MembersInjector(tileClockProvider, scanResultNotifierProvider);
  }

  /**
   * Sets the clock before the notifier. If the notifier Provider throws, the clock is already
   * written and the notifier keeps its old value.
   */
  @Override
  public void injectMembers(ReverseRingScanReceiver instance) {
    injectTileClock(instance, tileClockProvider.get());
    injectScanResultNotifier(instance, scanResultNotifierProvider.get());
  }

  public static void injectTileClock(ReverseRingScanReceiver instance, TileClock tileClock) {
    instance.tileClock = tileClock;
  }

  public static void injectScanResultNotifier(ReverseRingScanReceiver instance,
      ScanResultNotifier scanResultNotifier) {
    instance.scanResultNotifier = scanResultNotifier;
  }
}
