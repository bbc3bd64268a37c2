/*
 * Declares tile connection callbacks, each given a tile id and an address string; three also carry
 * a boolean flag, and one of those also carries an int code.
 */
package com.garnoto.tile.ble;

public interface ConnectionResultDelegate {
   void onConnectionResult(String tileId, String address, boolean flag);

   void onConnectionResultWithCode(String tileId, String address, boolean flag, int code);

   void onConnectionEvent(String tileId, String address);

   void onConnectionUpdate(String tileId, String address, boolean flag);

   void onConnectionNotice(String tileId, String address);
}
