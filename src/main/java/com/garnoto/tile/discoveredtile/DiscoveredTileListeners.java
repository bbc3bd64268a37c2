/*
 * Passes a tile change to each listener returned by the base class's getIterable, in that order.
 */
package com.garnoto.tile.discoveredtile;

import com.garnoto.tile.common.BaseObservableListeners;

public class DiscoveredTileListeners extends BaseObservableListeners<DiscoveredTileListener> {
    /**
     * Package-private, so only code in this package, such as its factory, can create one.
     */
    DiscoveredTileListeners() {
    }

    public void notifyTileChanged(DiscoveredTile tile, String changedColumn) {
        for (DiscoveredTileListener eventListener : getIterable()) {
            eventListener.onTileChanged(tile, changedColumn);
        }
    }
}
