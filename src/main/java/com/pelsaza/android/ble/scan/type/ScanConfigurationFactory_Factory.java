package com.pelsaza.android.ble.scan.type;

import javax.inject.Provider;

public final class ScanConfigurationFactory_Factory implements Provider<ScanConfigurationFactory> {
  @Override
  public ScanConfigurationFactory get() {
    return new ScanConfigurationFactory();
  }

  /**
   * Holder idiom: the single stateless factory is created only when INSTANCE is first read.
   */
  public static final class InstanceHolder {
    public static final ScanConfigurationFactory_Factory INSTANCE = new ScanConfigurationFactory_Factory();
  }
}
