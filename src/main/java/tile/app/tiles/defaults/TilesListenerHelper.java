package tile.app.tiles.defaults;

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

    public static void onTileRingRequested(TilesListener listener, String tileUuid) {
    }

    public static void onTileRingEnded(TilesListener listener, String tileUuid, TileRingManager.RingEndSource ringEndSource) {
    }

    public static void onMapFocusGained(TilesListener listener) {
    }

    public static void onTileUpdated(TilesListener listener, String tileUuid) {
    }

    public static void onTileAdded(TilesListener listener, String tileUuid) {
    }

    public static void onTileDeleted(TilesListener listener, String tileUuid) {
    }

    public static void onTilesRefreshed(TilesListener listener) {
    }

    public static void onTileSelected(TilesListener listener, String tileUuid) {
    }

    public static void onTileLocated(TilesListener listener, String tileUuid) {
    }

    public static void onTileNameChanged(TilesListener listener, String name) {
    }
}
