/*
 * Accessor type for stored media asset rows, adding nothing to the generic create, delete and list
 * calls.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.productcatalog.data.OrmLiteMediaAsset;
import com.pelsaza.android.data.BaseTileData;

@Deprecated
public interface MediaAssetTileData extends BaseTileData<OrmLiteMediaAsset> {

}
