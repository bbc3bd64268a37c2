/*
 * Reports and sets a per-tile reverse-ring flag by combining the stored UserTile record, the
 * cached Tile and a DOUBLE_TAP capability check on the tile's product.
 */
package com.garnoto.tile.tiles;

import com.garnoto.tile.managers.ProductArchetypeManager;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;

public class ReverseRingManager {

    private final TilesDelegate tilesDelegate;
    private final ProductArchetypeDelegate productArchetypeDelegate;
    private UserTileData userTileData;

    public ReverseRingManager(TilesDelegate tilesDelegate, ProductArchetypeDelegate productArchetypeDelegate, UserTileData userTileData) {
        this.tilesDelegate = tilesDelegate;
        this.productArchetypeDelegate = productArchetypeDelegate;
        this.userTileData = userTileData;
    }

    /**
     * The checks run in a fixed order: missing UserTile, then missing Tile, then type and
     * capability, then the stored flag. A true flag on a non-TILE device or a product without
     * DOUBLE_TAP still reads false.
     */
    public boolean isReverseRingEnabled(String tileUuid) {
        UserTile tile = userTileData.get(tileUuid);
        Tile cachedTile = tilesDelegate.getTile(tileUuid);

        if (tile == null) {
            // Return true by default
            return true;
        }

        if (cachedTile == null) {
            // Return false if we were able to get userTile but not Tile
            return false;
        }

        if (!cachedTile.isTileDevice() || !productArchetypeDelegate.hasCapability(cachedTile.getProduct(), ProductArchetypeManager.Capability.DOUBLE_TAP)) {
            return false;
        }

        return tile.reverseRingEnabled;
    }

    /**
     * A UserTile must already exist for this UUID; the changed record is saved back through
     * createOrUpdate.
     */
    public void setReverseRingEnabled(String tileUuid, boolean isEnabled) {
        UserTile tile = userTileData.get(tileUuid);
        tile.reverseRingEnabled = isEnabled;
        userTileData.createOrUpdate(tile);
    }

    /**
     * An empty tile list gives true. A listed tile with no UserTile counts as enabled through the
     * default, which makes this false.
     */
    public boolean areOtherReverseRingsDisabled(String tileUuid) {
        for (Tile tile : tilesDelegate.getTiles()) {
            if (tile == null || tile.getTileUuid().equals(tileUuid)) continue;
            if (isReverseRingEnabled(tile.getTileUuid())) return false;
        }
        return true;
    }

}
