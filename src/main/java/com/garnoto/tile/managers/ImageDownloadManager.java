package com.garnoto.tile.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.garnoto.tile.structures.ImageDiskCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads images through Picasso and reports each result to its listener, keyed by URL.
 */
public class ImageDownloadManager implements ImageDiskCache.ImageDownloader {

    private final Context context;
    /**
     * Picasso keeps only a weak reference to a Target, so this map holds each one strongly until a
     * callback runs. Each download has its own entry, so a second download of the same URL keeps
     * the earlier one.
     */
    private final Map<String, Target> pendingTargets;
    private final AtomicLong nextDownloadId = new AtomicLong();

    ImageDownloadManager(Context context) {
        this.context = context;
        this.pendingTargets = new ConcurrentHashMap<>();
    }

    @Override
    public void download(String url, ImageDownloadListener listener) {
        Target target = createTarget(url, listener);
        pendingTargets.put(url + "#" + nextDownloadId.getAndIncrement(), target);
        Picasso.with(context).load(url).into(target);
    }

    private Target createTarget(final String url, final ImageDownloadListener listener) {
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                listener.onImageDownloaded(url, bitmap);
                // Both callbacks remove the entry, so a finished download never stays in the map.
                pendingTargets.values().remove(this);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                pendingTargets.values().remove(this);
                listener.onDownloadFailed(url);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
    }
}
