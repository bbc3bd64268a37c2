/*
 * Declares activated-mode tile callbacks, each keyed by a tile id; some also carry a name with a
 * time and detail, or a boolean flag.
 */
package com.garnoto.tile.ble;

public interface ActivatedModeTileConnectionBleEvent {
   void onActivatedTimedEvent(String tileId, String name, long time, String detail);

   void onActivatedTileEvent(String tileId);

   void onActivatedFlagEvent(String tileId, String name, boolean flag);

   void onActivatedTileUpdate(String tileId);

   void onActivatedTileChange(String tileId);
}
