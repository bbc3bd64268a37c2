package app.tile.sharecallbacks;

import com.garnoto.tile.tiles.TileRingManager;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.table.Tile;

import timber.log.Timber;

/**
 * Runnable for a failed ring request. Mode 0 handles a failed stop and any other mode a failed
 * start.
 */
public final class TileRingTask implements Runnable {

    public final int mode;
    public final TileRingManager manager;
    public final String tileId;

    public TileRingTask(TileRingManager tileRingManager, String str, int i) {
        this.mode = i;
        this.manager = tileRingManager;
        this.tileId = str;
    }

    @Override
    public final void run() {
        int i = this.mode;
        String str = this.tileId;
        TileRingManager tileRingManager = this.manager;
        // Both branches leave the node cache in the same state: ring state STOPPED and no one else
        // connected, whatever request failed.
        switch (i) {
            case 0:
                tileRingManager.getNodeCache().setTileRingState(str, Tile.TileRingState.STOPPED);
                tileRingManager.getNodeCache().setNoOneElseConnected(str);
                // Only the log call and its wording differ between branches. Each message carries
                // the tile id and current time.
                Timber.d("[tid=" + str + "] stopTileRinging failed timestamp=" + tileRingManager.getTimeProvider().currentTimeMillis(), new Object[0]);
                for (TilesListener stopTileRingResponseListener : tileRingManager.getListeners().getIterable()) {
                    // listeners are only visited; no callback is made for this failure
                }
                return;
            default:
                tileRingManager.getNodeCache().setTileRingState(str, Tile.TileRingState.STOPPED);
                tileRingManager.getNodeCache().setNoOneElseConnected(str);
                Timber.i("[tid=" + str + "] startTileRinging failed timestamp=" + tileRingManager.getTimeProvider().currentTimeMillis(), new Object[0]);
                for (TilesListener startTileRingResponseListener : tileRingManager.getListeners().getIterable()) {
                    // listeners are only visited; no callback is made for this failure
                }
                return;
        }
    }
}
