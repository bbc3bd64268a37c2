/*
 * Runnable that handles a failed ring request for one tile id on a TileRingManager. In both modes
 * it marks the tile's ring state STOPPED in the node cache and records that no one else is
 * connected. It then logs the failure with the time provider's current time and walks the
 * manager's listeners.
 */
package app.tile.sharecallbacks;

import com.garnoto.tile.tiles.TileRingManager;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.table.Tile;

import timber.log.Timber;

public final class TileRingTask implements Runnable {

    public final int mode;
    public final TileRingManager manager;
    public final String tileId;

    public TileRingTask(TileRingManager manager, String tileId, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.tileId = tileId;
    }

    @Override
    public final void run() {
        TileRingManager tileRingManager = this.manager;
        // Mode 0 is the stop-ringing failure, logged at debug level; any other mode is the
        // start-ringing failure, logged at info level.
        switch (this.mode) {
            case 0:
                // The cache is updated before the log line, so the logged time is read after the
                // STOPPED state is in place.
                tileRingManager.getNodeCache().setTileRingState(tileId, Tile.TileRingState.STOPPED);
                tileRingManager.getNodeCache().setNoOneElseConnected(tileId);
                Timber.d("[tid=" + tileId + "] stopTileRinging failed timestamp=" + tileRingManager.getTimeProvider().currentTimeMillis(), new Object[0]);
                for (TilesListener stopTileRingResponseListener : tileRingManager.getListeners().getIterable()) {
                    // listeners are only visited; no callback is made for this failure
                }
                return;
            default:
                tileRingManager.getNodeCache().setTileRingState(tileId, Tile.TileRingState.STOPPED);
                tileRingManager.getNodeCache().setNoOneElseConnected(tileId);
                Timber.i("[tid=" + tileId + "] startTileRinging failed timestamp=" + tileRingManager.getTimeProvider().currentTimeMillis(), new Object[0]);
                for (TilesListener startTileRingResponseListener : tileRingManager.getListeners().getIterable()) {
                    // listeners are only visited; no callback is made for this failure
                }
                return;
        }
    }
}
