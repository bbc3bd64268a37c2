/*
 * Storage contract for trusted places, adding nothing to BaseTileData.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.keysmartalert.tables.TrustedPlace;

public interface TrustedPlaceData extends BaseTileData<TrustedPlace> {
}
