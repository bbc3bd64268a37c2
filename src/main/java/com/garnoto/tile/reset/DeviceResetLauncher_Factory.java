/*
 * Creates a new DeviceResetLauncher on each get(); the factory has no state, so the single shared
 * instance in InstanceHolder serves every caller.
 */
package com.garnoto.tile.reset;

import javax.inject.Provider;

public final class DeviceResetLauncher_Factory implements Provider<DeviceResetLauncher> {
  @Override
  public DeviceResetLauncher get() {
    return new DeviceResetLauncher();
  }

  public static final class InstanceHolder {
    public static final DeviceResetLauncher_Factory INSTANCE = new DeviceResetLauncher_Factory();
  }
}
