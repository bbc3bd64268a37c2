/*
 * Caches downloaded files on disk and keeps their expiry times in a JSON manifest. loadManifest
 * reads the manifest from the app files directory into entries. getCachedFile answers a lookup
 * only while the key's entry has not expired, and cacheFile, removeCachedFile and evictExpired
 * queue FileCachingTask work on the executor. Each cached file sits in cacheDir, named by the
 * decimal hashCode of its key.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileCachingDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.common.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class FileCachingManager implements FileCachingDelegate {

    private static final String MANIFEST = "FileCachingManifest";
    public File cacheDir;
    public File manifestFile;
    public final Context context;
    public final Executor executor;
    public final Gson gson;
    public final DownloadDelegate downloader;
    public final TileClock clock;
    public final ArrayList<CachedFileEntry> entries = new ArrayList<>();
    public final HashSet<String> activeKeys = new HashSet<>();

    /**
     * Manifest entry pairing a cache key with its expiry in clock milliseconds. Equality and hash
     * use only the key, so the key must be non-null.
     */
    public static class CachedFileEntry {
        // Serialized names match the manifest format on disk.
        @SerializedName("a")
        public String key;
        @SerializedName("b")
        public long expiryTime;

        @Override
        public final boolean equals(Object other) {
            if (other == null || !(other instanceof CachedFileEntry)) return false;
            CachedFileEntry entry = (CachedFileEntry) other;
            return entry.key.equals(this.key);
        }

        @Override
        public final int hashCode() {
            return key.hashCode();
        }
    }

    public FileCachingManager(Context context, TileClock clock, DownloadDelegate downloader, Gson gson, ExecutorService executorService) {
        this.context = context;
        this.clock = clock;
        this.downloader = downloader;
        this.gson = gson;
        this.executor = executorService;
    }

    @Override
    public final File getCachedFile(String str) {
        boolean entryPresent = false;
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            CachedFileEntry entry = (CachedFileEntry) it.next();
            // The first entry with this key decides whether the file is still valid.
            if (entry.key.equals(str)) {
                entryPresent = entry.expiryTime > clock.currentTimeMillis();
                break;
            }
        }
        if (entryPresent) {
            for (File file : cacheDir.listFiles()) {
                // Example: the key "a" has hashCode 97, so its file is named 97.
                if (file.getName().equals(str == null ? null : String.valueOf(str.hashCode()))) {
                    return file;
                }
            }
        }
        return null;
    }

    @Override
    public final void cacheFile(String key, String url, CachingListener listener) {
        // The work is queued on the executor, so cacheFile returns before the task runs.
        FileCachingTask task = new FileCachingTask(this, key, url, listener);
        executor.execute(task);
    }

    public final void loadManifest() {
        try {
            manifestFile = new File(context.getFilesDir(), MANIFEST);
            // A missing manifest is created empty, so the first run reads zero-length text and
            // loads no entries.
            if (!manifestFile.exists()) {
                manifestFile.createNewFile();
            }
            String json = FileUtils.readFile(manifestFile);
            if (json.length() > 0) {
                CachedFileEntry[] cachedFileEntries = gson.fromJson(json, CachedFileEntry[].class);

                for (CachedFileEntry entry : cachedFileEntries) {
                    // Entries without a key are dropped, because equals and hashCode dereference
                    // key.
                    if (entry.key != null) {
                        entries.add(entry);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any failure, including an IOException or a Gson parse error, reaches the caller
            // unchecked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Drops the key's manifest entries and deletes its file, as evictExpired does for expired ones.
    @Override
    public final void removeCachedFile(String key) {
        // Iterates over a copy, so entries can be removed inside the loop without a
        // ConcurrentModificationException.
        for (CachedFileEntry entry : new ArrayList<>(this.entries)) {
            if (entry.key.equals(key)) {
                entries.remove(entry);
                // Each task gets its own snapshot of the remaining entries, taken after this
                // removal.
                executor.execute(new FileCachingTask(this, new ArrayList<>(this.entries)));
                new File(cacheDir, key == null ? null : String.valueOf(key.hashCode())).delete();
            }
        }
    }

    public final void evictExpired() {
        for (CachedFileEntry entry : new ArrayList<>(this.entries)) {
            // Uses <= so that an entry expiring exactly now is evicted, the same boundary at which
            // getCachedFile treats it as invalid.
            if (entry.expiryTime <= clock.currentTimeMillis()) {
                entries.remove(entry);
                ArrayList<CachedFileEntry> entries = new ArrayList<>(this.entries);
                executor.execute(new FileCachingTask(this, entries));
                File file = cacheDir;
                String str = entry.key;
                new File(file, str == null ? null : String.valueOf(str.hashCode())).delete();
            }
        }
    }
}
