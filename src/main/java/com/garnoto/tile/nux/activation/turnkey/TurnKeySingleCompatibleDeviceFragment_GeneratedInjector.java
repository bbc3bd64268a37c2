/*
 * Component view whose one method injects a TurnKeySingleCompatibleDeviceFragment's members.
 */
package com.garnoto.tile.nux.activation.turnkey;

public interface TurnKeySingleCompatibleDeviceFragment_GeneratedInjector {
  void injectTurnKeySingleCompatibleDeviceFragment(TurnKeySingleCompatibleDeviceFragment fragment);
}
