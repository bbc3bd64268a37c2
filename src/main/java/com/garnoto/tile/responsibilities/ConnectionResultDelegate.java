/*
 * Receives the stages of a connection attempt for a tile id and address: started, success,
 * changed, failed with an int code, and closed.
 */
package com.garnoto.tile.responsibilities;

public interface ConnectionResultDelegate {
    void onConnectionChanged(String tileId, String address, boolean flag);
    void onConnectionClosed(String tileId, String address);
    void onConnectionFailed(String tileId, String address, boolean flag, int code);
    void onConnectionStarted(String tileId, String address);
    void onConnectionSuccess(String tileId, String address, boolean flag);
}
