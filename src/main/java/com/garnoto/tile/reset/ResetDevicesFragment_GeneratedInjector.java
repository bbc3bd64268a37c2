/*
 * Entry that injects members into a ResetDevicesFragment.
 */
package com.garnoto.tile.reset;

public interface ResetDevicesFragment_GeneratedInjector {
  void injectResetDevicesFragment(ResetDevicesFragment fragment);
}
