package com.garnoto.tile.tiles;

import com.pelsaza.utils.common.BaseObservableListeners;

public class TilesListeners extends BaseObservableListeners<TilesListener> {

    public final void notifyTilesRefreshed() {
        for (TilesListener listener : getIterable()) {
            listener.onTilesUpdated();
        }
    }

    /**
     * Despite the general name, this only delivers onTileNameChanged, passing uuid and name
     * through unchanged.
     */
    public final void notifyTileEvent(String uuid, String name) {
        for (TilesListener listener : getIterable()) {
            listener.onTileNameChanged(uuid, name);
        }
    }

}
