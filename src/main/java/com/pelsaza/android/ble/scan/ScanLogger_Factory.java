package com.pelsaza.android.ble.scan;

import javax.inject.Provider;

public final class ScanLogger_Factory implements Provider<ScanLogger> {
  public final Provider<ScanFeatures> featuresProvider;

  public ScanLogger_Factory(Provider<ScanFeatures> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  /**
   * Returns a new ScanLogger on each call, with features read from featuresProvider.
   */
  @Override
  public ScanLogger get() {
    return new ScanLogger(featuresProvider.get());
  }
}
