/*
 * The Hilt component implements this; Hilt_DeviceResetActivity.inject casts to it.
 */
package com.garnoto.tile.reset;

public interface DeviceResetActivity_GeneratedInjector {
  void injectDeviceResetActivity(DeviceResetActivity activity);
}
