/*
 * Callbacks for sync start and end, full refresh, and per-tile changes keyed by uuid.
 */
package com.garnoto.tile.listeners;

public interface TilesListener {
      void onSyncStarted();
      void onSyncFinished();
      void onTilesRefreshed();
      void onTileAdded(String uuid);
      void onTileRemoved(String uuid);
      void onTileUpdated(String uuid);
      void onTileFlagged(String uuid);
}
