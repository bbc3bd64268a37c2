/*
 * Accessor type for stored rows linking media resources to media assets, with only the generic
 * calls.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.productcatalog.data.OrmLiteMediaMapping;
import com.pelsaza.android.data.BaseTileData;

@Deprecated
public interface MediaMappingTileData extends BaseTileData<OrmLiteMediaMapping> {

}
