/*
 * Accessor contract for media resource rows that adds loading a resource's linked assets into it,
 * either for a given row or by id.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.productcatalog.data.OrmLiteMediaResource;
import com.pelsaza.android.data.BaseTileData;
import com.pelsaza.android.data.table.MediaResource;

@Deprecated
public interface MediaResourceTileData extends BaseTileData<OrmLiteMediaResource> {

    void setCachedMediaAsset(OrmLiteMediaResource mr);

    MediaResource getMediaResouceWithAssetsPopulated(String id);
}
