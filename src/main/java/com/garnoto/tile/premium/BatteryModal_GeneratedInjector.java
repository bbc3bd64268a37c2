/*
 * Entry point, cast from the dialog's component, that injects a BatteryModal.
 */
package com.garnoto.tile.premium;

public interface BatteryModal_GeneratedInjector {
  void injectBatteryModal(BatteryModal batteryModal);
}
