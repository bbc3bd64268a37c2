/*
 * Storage contract for brands, adding nothing to BaseTileData.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.Brand;

public interface BrandTileData extends BaseTileData<Brand>{
}
