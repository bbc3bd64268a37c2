package com.garnoto.tile.managers;

import com.garnoto.tile.responsibilities.FileCachingDelegate;
import com.garnoto.tile.utils.NetworkUtils;
import com.pelsaza.android.log.CrashlyticsLogger;
import com.pelsaza.utils.common.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Work that a FileCachingManager queues on its own executor. Kind 1 sets the manager up: it loads
 * the manifest, makes sure the "Cache" folder exists and evicts expired entries. Kind 2 downloads
 * url into the cache under key and records the entry. Kind 3 rewrites the manifest with the given
 * entries.
 */
public final class FileCachingTask implements Runnable {

    /**
     * How long a downloaded file stays valid: 364 days.
     */
    public static final long CACHE_DURATION_MS = 364 * 24 * 60 * 60 * 1000L;

    public final FileCachingManager manager;
    public final int kind;
    public final String key;
    public final String url;
    public final FileCachingDelegate.CachingListener listener;
    public final List<FileCachingManager.CachedFileEntry> entries;

    public FileCachingTask(FileCachingManager manager, int kind) {
        this(manager, kind, null, null, null, null);
    }

    public FileCachingTask(FileCachingManager manager, String key, String url, FileCachingDelegate.CachingListener listener) {
        this(manager, 2, key, url, listener, null);
    }

    public FileCachingTask(FileCachingManager manager, List<FileCachingManager.CachedFileEntry> entries) {
        this(manager, 3, null, null, null, entries);
    }

    private FileCachingTask(FileCachingManager manager, int kind, String key, String url,
                            FileCachingDelegate.CachingListener listener,
                            List<FileCachingManager.CachedFileEntry> entries) {
        this.manager = manager;
        this.kind = kind;
        this.key = key;
        this.url = url;
        this.listener = listener;
        this.entries = entries;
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
        } else if (kind == 2) {
            download();
        } else if (kind == 3) {
            writeManifest(entries);
        }
    }

    /**
     * One download per key at a time; a key already being fetched is skipped. The file is named by
     * the key's hash, as getCachedFile looks it up.
     */
    private void download() {
        if (key == null || url == null) {
            return;
        }
        synchronized (manager.activeKeys) {
            if (!manager.activeKeys.add(key)) {
                return;
            }
        }
        try {
            File file = new File(manager.cacheDir, String.valueOf(key.hashCode()));
            NetworkUtils.DownloadResult result = manager.downloader.downloadFile(file, url);
            if (result != null && result.success) {
                FileCachingManager.CachedFileEntry entry = new FileCachingManager.CachedFileEntry();
                entry.key = key;
                entry.expiryTime = manager.clock.currentTimeMillis() + CACHE_DURATION_MS;
                // Entries compare by key, so this replaces an older entry of the same key.
                manager.entries.remove(entry);
                manager.entries.add(entry);
                writeManifest(new ArrayList<>(manager.entries));
            } else {
                Timber.w("cacheFile failed key=%s code=%s", key, result != null ? result.responseCode : null);
            }
        } catch (IOException e) {
            Timber.e("cacheFile key=%s e=%s", key, e);
        } finally {
            synchronized (manager.activeKeys) {
                manager.activeKeys.remove(key);
            }
        }
    }

    /**
     * The manifest is deleted first so it holds only this list afterwards. A failed write is logged
     * and swallowed.
     */
    private void writeManifest(List<FileCachingManager.CachedFileEntry> entries) {
        File manifestFile = manager.manifestFile;
        manifestFile.delete();
        try {
            manifestFile.createNewFile();
            FileCachingManager.CachedFileEntry[] entryArray =
                    entries.toArray(new FileCachingManager.CachedFileEntry[0]);
            FileUtils.writeToFile(manager.gson.toJson(entryArray), manifestFile, true);
        } catch (IOException e) {
            CrashlyticsLogger.logNonFatal(e);
            Timber.e("write cache manifest e=" + e);
        }
    }
}
