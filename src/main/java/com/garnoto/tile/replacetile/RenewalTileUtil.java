/*
 * Flags a tile for replacement when the user is not a grantee, it is not a phone tile, and its
 * renewal status is anything but HEALTHY, including null.
 */
package com.garnoto.tile.replacetile;

import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.pelsaza.android.data.table.Tile;

public class RenewalTileUtil {
    public static boolean isEligibleForReplacement(Tile tile, NodeShareHelper nodeShareHelper) {
        return !nodeShareHelper.isGrantee(tile.getId()) && !tile.isPhoneTileType() && !Tile.RenewalStatus.HEALTHY.equals(tile.getRenewalStatus());
    }
}
