package defaults.listeners.impl.tiles;

import com.garnoto.tile.tiles.TileRingManager;
import com.garnoto.tile.tiles.TilesListener;

/**
 * The default bodies of TilesListener's callbacks, for Java implementers that forward to them
 * (the form of a Kotlin interface's DefaultImpls). Every default body of TilesListener is empty,
 * so each of these does nothing.
 */
public final class TilesListenerHelper {
    private TilesListenerHelper() {
    }

    public static void onTilesRefreshed(TilesListener listener) {
    }

    public static void onTileAdded(TilesListener listener, String tileUuid) {
    }

    public static void onTileRemoved(TilesListener listener, String tileUuid) {
    }

    public static void onTileFound(TilesListener listener, String tileUuid) {
    }

    public static void onTileLost(TilesListener listener, String tileUuid) {
    }

    public static void onTileOffline(TilesListener listener, String tileUuid) {
    }

    public static void onTileRinging(TilesListener listener, String tileUuid) {
    }

    public static void onTileRingEnded(TilesListener listener, String tileUuid, TileRingManager.RingEndSource ringEndSource) {
    }

    public static void onTileUpdated(TilesListener listener, String tileUuid) {
    }
}
