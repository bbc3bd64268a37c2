/*
 * Callback contract for events about a tile in activated mode, keyed by tile id: being added, data
 * arriving, errors, loss, not being found, range updates and removal.
 */
package com.garnoto.tile.responsibilities;

public interface ActivatedModeTileConnectionBleEvent {
    void onActivatedTileAdded(String tileId, String address, int value);
    void onActivatedTileDataReceived(String tileId, String address, boolean flag, int value, String first, String second, long time, String third);
    void onActivatedTileError(String tileId, String address, boolean flag);
    void onActivatedTileLost(String tileId);
    void onActivatedTileNotFound(String tileId);
    void onActivatedTileRangeUpdate(String tileId, int[] values);
    void onActivatedTileRemoved(String tileId);
}
