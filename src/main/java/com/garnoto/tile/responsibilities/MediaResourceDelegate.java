/*
 * Converts parsed ProductResourceEntry media records into table rows and resolves a Uri for a
 * stored resource. toMediaAsset takes an already converted MediaResource, so a resource must be
 * converted before its assets can be.
 */
package com.garnoto.tile.responsibilities;

import android.net.Uri;

import com.garnoto.tile.responses.ProductResourceEntry;
import com.garnoto.tile.tables.MediaAsset;
import com.garnoto.tile.tables.MediaResource;

public interface MediaResourceDelegate {
    MediaResource toMediaResource(ProductResourceEntry.MediaResource resource);

    MediaAsset toMediaAsset(ProductResourceEntry.MediaAsset asset, MediaResource resource);

    void startMediaSync();

    void stopMediaSync();

    void setDensityExponent(float exponent);

    Uri getMediaUri(MediaResource resource);
}
