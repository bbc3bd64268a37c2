/*
 * Declares the single method that injects dependencies into a TurnKeyScanningForDeviceFragment.
 */
package com.garnoto.tile.nux.activation.turnkey;

public interface TurnKeyScanningForDeviceFragment_GeneratedInjector {
  void injectTurnKeyScanningForDeviceFragment(TurnKeyScanningForDeviceFragment fragment);
}
