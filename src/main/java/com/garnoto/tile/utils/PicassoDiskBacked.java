/*
 * Wraps a Picasso instance to load images described by a MediaResource's assets and to drop them
 * from the memory cache. loadBestImage picks one asset URL for the device's screen density and
 * hands it to loadUrl. It returns null when no image asset yields a URL.
 */
package com.garnoto.tile.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.pelsaza.android.data.table.MediaAsset;
import com.pelsaza.android.data.table.MediaResource;

public class PicassoDiskBacked {
    public final Context context;
    public final Picasso picasso;

    public PicassoDiskBacked(Context context, Picasso picasso) {
        this.context = context;
        this.picasso = picasso;
    }

    // Drops the resource's asset images from Picasso's memory cache.
    public final void evict(MediaResource mediaResource) {
        for (MediaAsset mediaAsset : mediaResource.getAssets()) {
            // Assets without a URL are skipped, since there is nothing to invalidate for them.
            if (mediaAsset.getUrl() != null) {
                picasso.invalidate(mediaAsset.getUrl());
            }
        }
    }

    public final RequestCreator loadUrl(String url) {
        return this.picasso.load(url);
    }

    @Deprecated
    public final RequestCreator loadBestImage(MediaResource mediaResource) {
        String chosenUrl;
        if (mediaResource != null) {
            DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
            // Closest Android asset at or above the screen density; otherwise the last image asset.
            String bestUrl = null;
            // bestDiff tracks the smallest non-negative gap between asset density and screen
            // density, and it starts at the maximum so the first qualifying asset wins.
            int bestDiff = Integer.MAX_VALUE;
            String url = null;
            for (MediaAsset mediaAsset : mediaResource.getAssets()) {
                String contentType = mediaAsset.getContentType();
                if (contentType != null && contentType.contains("image")) {
                    if (mediaAsset.getDensity() != null && mediaAsset.getPlatform() != null
                            && mediaAsset.getPlatform().toLowerCase().contains("android")) {
                        int densityVal = mediaAsset.getDensity().getDensityVal() - displayMetrics.densityDpi;
                        // Example: on a 420 dpi screen, assets at 480 and 640 give gaps of 60 and
                        // 220, so 480 is kept, while a 320 asset gives -100 and is skipped.
                        if (densityVal >= 0 && bestDiff > densityVal) {
                            bestUrl = mediaAsset.getUrl();
                            bestDiff = densityVal;
                        }
                    }
                    // This also runs for non-Android and density-less image assets, and it may
                    // store a null URL.
                    url = mediaAsset.getUrl();
                }
            }
            chosenUrl = null;
            if (!(url == null && bestUrl == null)) {
                if (bestUrl == null) {
                    chosenUrl = url;
                } else {
                    chosenUrl = bestUrl;
                }
            }
        } else {
            chosenUrl = null;
        }
        if (chosenUrl == null) {
            return null;
        }
        return loadUrl(chosenUrl);
    }
}
