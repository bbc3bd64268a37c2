package com.garnoto.tile.managers;

import java.io.File;

import timber.log.Timber;

/**
 * Work that a FileCachingManager queues on its own executor. Kind 1 sets the manager up: it loads
 * the manifest, makes sure the "Cache" folder exists and evicts expired entries.
 */
public final class FileCachingTask implements Runnable {

    public final FileCachingManager manager;
    public final int kind;

    public FileCachingTask(FileCachingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            Timber.d("FileCachingManager init start");
            manager.loadManifest();
            manager.cacheDir = new File(manager.context.getFilesDir(), "Cache");
            if (!manager.cacheDir.exists()) {
                manager.cacheDir.mkdir();
            }
            manager.evictExpired();
            Timber.d("FileCachingManager init end");
        }
    }
}
