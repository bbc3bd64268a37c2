/*
 * Receives ring outcomes for a tile id: started, stopped or failed.
 */
package com.garnoto.tile.responsibilities;

public interface RingingControlDelegate {
    void onRingFailed(String tileId);
    void onRingStarted(String tileId);
    void onRingStopped(String tileId);
}
