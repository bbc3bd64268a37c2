/*
 * Turns a notification's partial media description into a full media resource and hands it to
 * MediaResourceDelegate for caching, making up the asset and resource uuids the partial form lacks
 * from the asset URLs.
 */
package com.garnoto.tile.notificationcenter.api;

import com.garnoto.tile.productcatalog.MediaResourceDelegate;
import com.garnoto.tile.productcatalog.api.ProductResourceEntry;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaResource;
import com.pelsaza.android.data.table.MediaAsset;
import com.pelsaza.android.log.TLog;

public class NotificationResponseHelper {
    private static final String TAG = NotificationResponseHelper.class.getName();

    private NotificationResponseHelper() {
        // no need for instances of this class
    }

    /**
     * Returns null for a null entry; otherwise returns whatever cacheResource gives back for the
     * built resource.
     */
    public static OrmLiteMediaResource getMediaResource(NotificationIntermediate.PartialMediaResourceEntry mediaResourceEntry, MediaResourceDelegate mediaResourceDelegate) {
        if (mediaResourceEntry == null) {
            return null;
        }

        ProductResourceEntry.MediaResource mediaResource = new ProductResourceEntry.MediaResource();
        // The partial form carries no modification time, so it is fixed at 0.
        mediaResource.last_modified_timestamp = 0L;

        mediaResource.assets = new ProductResourceEntry.MediaAsset[mediaResourceEntry.assets.length];
        String resource_uuid = "";
        for (int i = 0; i < mediaResourceEntry.assets.length; i++) {
            NotificationIntermediate.PartialMediaAssetEntry assetEntry = mediaResourceEntry.assets[i];
            mediaResource.assets[i] = new ProductResourceEntry.MediaAsset();
            ProductResourceEntry.MediaAsset asset = mediaResource.assets[i];

            // Derive fake asset and resource uuids from the asset URLs
            resource_uuid += assetEntry.url;
            // Example: URLs "a" and "b" give asset uuids "97" and "98", and the joined text "ab"
            // gives the resource uuid "3105"; assets with the same URL share a uuid.
            asset.uuid = String.valueOf(assetEntry.url.hashCode());

            asset.content_type = assetEntry.content_type;

            if (assetEntry.density != null) {
                try {
                    // valueOf needs an exact, case-sensitive enum constant name; on a miss the
                    // failure is only logged and density keeps whatever the new asset was
                    // constructed with.
                    asset.density = MediaAsset.Density.valueOf(assetEntry.density);
                } catch (IllegalArgumentException ex) {
                    TLog.i(TAG, "Density '" + assetEntry.density + "' not found");
                }
            } else {
                asset.density = null;
            }

            asset.platform = assetEntry.platform;
            asset.url = assetEntry.url;
        }

        mediaResource.uuid = String.valueOf(resource_uuid.hashCode());
        return mediaResourceDelegate.cacheResource(mediaResource);
    }
}
