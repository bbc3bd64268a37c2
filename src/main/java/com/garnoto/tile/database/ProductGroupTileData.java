/*
 * Storage contract for product groups, adding nothing to BaseTileData.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.ProductGroup;

public interface ProductGroupTileData extends BaseTileData<ProductGroup> {
}
