/*
 * Contract for the BLE connection side of Tile activation. It covers lifecycle callbacks from
 * start to close, scanning and enable switches, a per-UUID allow check, and activate/deactivate
 * controls, with deactivate optionally narrowed to one tile UUID.
 */
package com.garnoto.tile.connect;

import com.garnoto.tile.nux.activation.NuxActivationPresenter;

public interface ActivateTileBleConnectionDelegate {

  void setActivationPresenter(NuxActivationPresenter activationPresenter);
  void onBleConnectionStart();
  void onBleConnectionReady();
  void onBleConnectionFailed();
  void setBleScanning(boolean value);
  boolean isBleDeviceAllowed(String uuid);
  void onBleConnectionClosed();

  /*
   * Called by BleControlManager.setBleActive and its tasks (app/ble BleControlTask 3, BleEnableTask,
   * BleDeferredTask 0).
   */
  void activate();
  void deactivate();
  void deactivate(String tileUuid);
  void setBleEnabled(boolean enabled);
  void prepareActivation();

}
