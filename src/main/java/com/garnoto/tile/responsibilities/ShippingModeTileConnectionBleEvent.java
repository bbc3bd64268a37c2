/*
 * Callback contract for tiles in shipping mode, keyed by tile id: mode changes, connection,
 * status, errors, and two data events with differently shaped payloads.
 */
package com.garnoto.tile.responsibilities;

public interface ShippingModeTileConnectionBleEvent {
    void onShippingModeChanged(String tileId, String address, boolean flag);
    void onShippingModeDataReceived(String tileId, byte[] first, byte[] second, byte[] third, String value1, String value2, String value3, String value4);
    void onShippingModeError(String tileId);
    void onShippingTileConnected(String tileId, String address);
    void onShippingTileDataReceived(String tileId, String value1, String value2, boolean flag, String value3, String value4, String value5);
    void onShippingTileStatus(String tileId, boolean flag);
}
