/*
 * Combines the shipping-mode and activated-mode tile callbacks into one type and adds a
 * no-argument onBleEvent callback.
 */
package com.garnoto.tile.ble;

public interface TileConnectionBleEventDelegate extends ShippingModeTileConnectionBleEvent, ActivatedModeTileConnectionBleEvent {
   void onBleEvent();
}
