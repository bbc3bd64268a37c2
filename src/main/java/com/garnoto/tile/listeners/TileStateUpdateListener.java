/*
 * Receives tile state updates, either the state alone or the state with a count of connected
 * tiles.
 */
package com.garnoto.tile.listeners;

import com.garnoto.tile.managers.TileStatesManager.TileStates;

public interface TileStateUpdateListener {
	public void onTileStateUpdated(TileStates state);
	public void onTileStateUpdated(TileStates state, int numConnectedTiles);
}
