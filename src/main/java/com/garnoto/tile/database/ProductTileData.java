/*
 * Storage contract for products, adding nothing to BaseTileData.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.Product;

public interface ProductTileData extends BaseTileData<Product> {
}
