/*
 * Command contract for Bluetooth work: scanning, connecting, pairing, removing tiles, sending
 * commands and writing tile data, plus the one query isBleConnected for link state.
 */
package com.garnoto.tile.responsibilities;

public interface BleControlCommandsDelegate {
    void cancelConnection();
    void clearCache();
    void connectToTile(String tileId);
    void disconnect();
    boolean isBleConnected();
    void pairTile(String tileId, String value);
    void removeTile(String tileId);
    void requestTileInfo(String tileId);
    void sendCommand(String tileId, String command);
    void setBleEnabled(boolean enabled);
    void setScanning(boolean scanning);
    void startScan();
    void stopScan();
    void writeTileData(String tileId);
}
