/*
 * Base fragment giving subclasses helpers around RemoteControlStateMachineManager, each keyed by
 * the tile's UUID: start a command, add or remove a state listener, and disconnect. A null tile
 * makes each helper do nothing.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.listeners.RemoteControlStateChangedListener;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.tiles.Tile;

public class BaseRemoteControlFragment extends BaseFragment {

    RemoteControlStateMachineManager remoteControlStateMachineManager;

    protected void startRemoteControl(Tile tile) {
        // A command is forwarded only when the manager reports the tile as eligible to ring, and
        // the null second argument is passed unchanged.
        if (tile != null && remoteControlStateMachineManager.isEligibleToRing(tile)) {
            remoteControlStateMachineManager.forwardCommand(tile.getTileUuid(), null);
        }
    }

    protected void removeStateChangedListener(Tile tile, RemoteControlStateChangedListener listener) {
        if (tile != null) {
            remoteControlStateMachineManager.removeStateListener(tile.getTileUuid(), listener);
        }
    }

    protected void addStateChangedListener(Tile tile, RemoteControlStateChangedListener listener) {
        if (tile != null) {
            remoteControlStateMachineManager.addStateListener(tile.getTileUuid(), listener);
        }
    }

    protected void stopRemoteControl(Tile tile) {
        if (tile != null) {
            remoteControlStateMachineManager.disconnectTile(tile.getTileUuid());
        }
    }
}
