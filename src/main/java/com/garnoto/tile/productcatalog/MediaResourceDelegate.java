/*
 * Declares the media contract: resolve a stored resource to a Uri, turn an API media entry into a
 * cached record, and then either persist or discard the pending changes.
 */
package com.garnoto.tile.productcatalog;

import android.net.Uri;

import com.garnoto.tile.productcatalog.api.ProductResourceEntry;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaResource;
import com.pelsaza.android.data.table.MediaResource;

@Deprecated
public interface MediaResourceDelegate {
    Uri resolveUri(MediaResource mediaResource);

    OrmLiteMediaResource cacheResource(ProductResourceEntry.MediaResource apiMediaResource);

    void persistPending();

    void clearPending();
}
