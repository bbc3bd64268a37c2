/*
 * Implements TileInfoProvider with no members of its own. Of its four constructor inputs, only
 * nodeCache is kept as a public property, nodeRepository is not stored, and the product catalog
 * may be null.
 */
package com.pelsaza.android.ar

import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.core.tiles.TileInfoProvider
import com.pelsaza.productcatalog.ProductCatalog

class TileAppTileInfoProvider(
    nodeRepository: NodeRepository,
    val nodeCache: NodeCache,
    private val productCatalog: ProductCatalog?,
    private val mediaAssetUrlHelper: MediaAssetUrlHelper
    ) : TileInfoProvider {


}
