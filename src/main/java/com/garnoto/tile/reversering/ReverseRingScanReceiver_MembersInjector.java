package com.garnoto.tile.reversering;

import com.pelsaza.android.ble.scan.ScanEventPublisher;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

/**
 * Only sets fields. The receiver's publisher and date provider stay null until both inject methods
 * have run on that instance.
 */
public final class ReverseRingScanReceiver_MembersInjector implements MembersInjector<ReverseRingScanReceiver> {
  public static void injectScanEventPublisher(ReverseRingScanReceiver instance,
      ScanEventPublisher scanEventPublisher) {
    instance.scanEventPublisher = scanEventPublisher;
  }

  public static void injectDateProvider(ReverseRingScanReceiver instance,
      DateProvider dateProvider) {
    instance.dateProvider = dateProvider;
  }
}
