/*
 * Fans tile notifications out to each registered TilesListener, iterating the listener set held by
 * the base class.
 */
package com.garnoto.tile.tiles;

import com.pelsaza.utils.common.BaseObservableListeners;

public class TilesListeners extends BaseObservableListeners<TilesListener> {

    public final void notifyTilesRefreshed() {
        for (TilesListener listener : getIterable()) {
            listener.onTilesUpdated();
        }
    }

    public final void notifyTileEvent(String uuid, String name) {
        for (TilesListener listener : getIterable()) {
            listener.onTileNameChanged(uuid, name);
        }
    }

    /**
     * The image change goes out as the tile event (see notifyTileEvent), as uploadTileImage sends
     * it.
     */
    public final void notifyTileImageChanged(String tileId, String imageUrl) {
        notifyTileEvent(tileId, imageUrl);
    }

    /**
     * Delivered as notifyTileImageChanged is, so listeners receive the image URL through
     * onTileNameChanged in the name argument.
     */
    public final void onTileImageUpdated(String tileId, String imageUrl) {
        notifyTileEvent(tileId, imageUrl);
    }
}
