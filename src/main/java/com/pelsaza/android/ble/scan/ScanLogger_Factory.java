package com.pelsaza.android.ble.scan;

import javax.inject.Provider;

public final class ScanLogger_Factory implements Provider<ScanLogger> {
  /**
   * Returns a new ScanLogger on each call.
   */
  @Override
  public ScanLogger get() {
    return new ScanLogger();
  }
}
