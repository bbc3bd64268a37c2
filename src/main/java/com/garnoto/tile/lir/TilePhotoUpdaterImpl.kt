package com.garnoto.tile.lir

import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.api.GroupsApiHelper
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.android.TileSchedulers

/**
 * productCatalog may be null; the other collaborators are always required.
 */
class TilePhotoUpdaterImpl constructor(
    val tilesDelegate: TilesDelegate,
    val groupsApiHelper: GroupsApiHelper,
    val productCatalog: ProductCatalog?,
    val schedulers: TileSchedulers
) : TilePhotoUpdater
