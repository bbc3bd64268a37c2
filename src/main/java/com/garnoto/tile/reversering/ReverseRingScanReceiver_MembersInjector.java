package com.garnoto.tile.reversering;

import javax.inject.Provider;
import com.pelsaza.android.ble.scan.ScanEventPublisher;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

/**
 * Only sets fields. The receiver's publisher and date provider stay null until both inject methods
 * have run on that instance.
 */
public final class ReverseRingScanReceiver_MembersInjector implements MembersInjector<ReverseRingScanReceiver> {
  private final Provider<ScanEventPublisher> scanEventPublisherProvider;
  private final Provider<DateProvider> dateProviderProvider;

  public ReverseRingScanReceiver_MembersInjector(Provider<ScanEventPublisher> scanEventPublisherProvider, Provider<DateProvider> dateProviderProvider) {
    this.scanEventPublisherProvider = scanEventPublisherProvider;
    this.dateProviderProvider = dateProviderProvider;
  }

  public static MembersInjector<ReverseRingScanReceiver> create(Provider<ScanEventPublisher> scanEventPublisherProvider, Provider<DateProvider> dateProviderProvider) {
    return new ReverseRingScanReceiver_MembersInjector(scanEventPublisherProvider, dateProviderProvider);
  }

  @Override
  public void injectMembers(ReverseRingScanReceiver instance) {
    injectScanEventPublisher(instance, scanEventPublisherProvider.get());
    injectDateProvider(instance, dateProviderProvider.get());
  }

  public static void injectScanEventPublisher(ReverseRingScanReceiver instance,
      ScanEventPublisher scanEventPublisher) {
    instance.scanEventPublisher = scanEventPublisher;
  }

  public static void injectDateProvider(ReverseRingScanReceiver instance,
      DateProvider dateProvider) {
    instance.dateProvider = dateProvider;
  }
}
