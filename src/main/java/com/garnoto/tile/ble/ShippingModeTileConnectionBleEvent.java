/*
 * Declares shipping-mode callbacks for a tile identified by its id string; they deliver positional
 * string values, a message, byte arrays, a success result or a named boolean flag.
 */
package com.garnoto.tile.ble;

public interface ShippingModeTileConnectionBleEvent {
   void onShippingModeInfo(String tileId, String firstValue, String secondValue, boolean flag, String thirdValue, String fourthValue, String fifthValue);

   void onShippingModeMessage(String tileId, String message);

   /**
    * The three byte arrays and four strings are positional, so callers and implementers must agree
    * on their order.
    */
   void onShippingModeData(String tileId, byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes, String firstValue, String secondValue, String thirdValue, String fourthValue);

   void onShippingModeEvent(String tileId);

   void onShippingModeResult(String tileId, boolean success);

   void onShippingModeFlag(String tileId, String name, boolean flag);
}
