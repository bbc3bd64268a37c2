package com.garnoto.tile.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.garnoto.tile.structures.ImageDiskCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads images through Picasso and reports each result to its listener, keyed by URL.
 */
public class ImageDownloadManager implements ImageDiskCache.ImageDownloader {

    private final Context context;
    /**
     * Picasso keeps only a weak reference to a Target, so this map holds each one strongly until a
     * callback runs. A second download of the same URL replaces the earlier entry.
     */
    private final Map<String, Target> pendingTargets;

    ImageDownloadManager(Context context) {
        this.context = context;
        this.pendingTargets = new ConcurrentHashMap<>();
    }

    @Override
    public void download(String url, ImageDownloadListener listener) {
        pendingTargets.put(url, createTarget(url, listener));
        Picasso.with(context).load(url).into(pendingTargets.get(url));
    }

    private Target createTarget(final String url, final ImageDownloadListener listener) {
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                listener.onImageDownloaded(url, bitmap);
                // Both callbacks remove the entry, so a finished download never stays in the map.
                pendingTargets.remove(url);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                pendingTargets.remove(url);
                listener.onDownloadFailed(url);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
    }
}
