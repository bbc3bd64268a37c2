/*
 * Declares three ringing callbacks, each given only a tile id.
 */
package com.garnoto.tile.ble;

public interface RingingControlDelegate {
   void onRingingEvent(String tileId);

   void onRingingUpdate(String tileId);

   void onRingingChange(String tileId);
}
