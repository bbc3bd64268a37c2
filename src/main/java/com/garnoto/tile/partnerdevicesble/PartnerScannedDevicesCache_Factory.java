/*
 * Builds a PartnerScannedDevicesCache from the list that partnerDevicesProvider yields, asking
 * that provider only when get() is called, never at construction time.
 */
package com.garnoto.tile.partnerdevicesble;

import java.util.List;

import javax.inject.Provider;

public final class PartnerScannedDevicesCache_Factory implements Provider {
  public final Provider<List<PartnerDevice>> partnerDevicesProvider;

  public PartnerScannedDevicesCache_Factory(
      Provider<List<PartnerDevice>> partnerDevicesProvider) {
    this.partnerDevicesProvider = partnerDevicesProvider;
  }

  @Override
  public Object get() {
    return new PartnerScannedDevicesCache(partnerDevicesProvider.get());
  }
}
