package com.garnoto.tile.structures;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Caches images on disk, gets them via {@link ImageDownloader}
 */
public class ImageDiskCache {

    public static final String TAG = ImageDiskCache.class.getName();

    private final Handler handler;
    private final Executor executor;
    private final ImageDownloader imageDownloader;

    /**
     * pendingDownloads holds raw image names, while cachedNames holds hashed file names from
     * toFileName.
     */
    private final Set<String> pendingDownloads = new HashSet<>();
    private final Set<String> cachedNames = new HashSet<>();

    private final File cacheDir;

    ImageDiskCache(Context context, Executor runOnWorkerThread, ImageDownloader imageDownloader,
                   Handler runOnMainThread) {
        this.executor = runOnWorkerThread;
        this.imageDownloader = imageDownloader;
        this.handler = runOnMainThread;
        cacheDir = FileUtils.getOrCreateDirInFilesDir(context, "TileImages", true);
        cacheDir.mkdirs();
        // Seeds cachedNames from files already on disk, so earlier downloads count as cached.
        loadExistingFiles();
    }

    /**
     * @return {@link File} for specified imageName, null if it's absent
     */
    public File getFile(String imageName) {
        String fileName = toFileName(imageName);
        if (cachedNames.contains(fileName)) {
            return new File(cacheDir, fileName);
        }
        return null;
    }

    /**
     * @param imageName what you'd like to check
     * @return true if such image is cached, false otherwise
     */
    public boolean isCached(String imageName) {
        return cachedNames.contains(toFileName(imageName));
    }

    /**
     * Requests an image to be cached to disk
     * @param imageName what you'd like to be downloaded and cached
     */
    public void requestImage(final String imageName) {
        // A name that is already on disk or already being fetched is skipped; each set is checked
        // in its own form.
        if (cachedNames.contains(toFileName(imageName)) || pendingDownloads.contains(imageName)) {
            return;
        }
        MasterLog.v(TAG, "did not have image=" + imageName);
        pendingDownloads.add(imageName);
        imageDownloader.download(imageName, new ImageDownloader.ImageDownloadListener() {
            @Override
            public void onImageDownloaded(String url, Bitmap bitmap) {
                writeToDisk(url, bitmap);
            }

            @Override
            public void onDownloadFailed(String url) {
                // Clearing the pending mark lets a later request try again.
                pendingDownloads.remove(url);
            }
        });
    }

    /**
     * Writes {@link Bitmap} to the cache on the executor, then marks it as cached
     * and no longer pending on the handler's thread
     *
     * @param name of image
     * @param bitmap to write to disk
     */
    private void writeToDisk(final String name, final Bitmap bitmap) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File cacheFile = new File(cacheDir, toFileName(name));
                boolean written = false;
                try {
                    cacheFile.createNewFile();
                    // Quality 100. Only a successful compress marks the image as cached.
                    written = FileUtils.compressBitmapToFile(bitmap, cacheFile, 100);
                    if (written) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                MasterLog.v(TAG, "wrote image to file=" + name);
                                cachedNames.add(toFileName(name));
                            }
                        });
                    }
                } catch (IOException e) {
                    MasterLog.e(TAG, "writeToCache e=" + e);
                } finally {
                    if (!written) {
                        cacheFile.delete();
                    }
                }

                // Posted after the cached mark, so the handler never sees a name in neither set.
                // It runs even when the write fails, which allows a retry.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pendingDownloads.remove(name);
                    }
                });
            }
        });
    }

    /**
     * Caches existing images names
     */
    private void loadExistingFiles() {
        String[] fileNames = cacheDir.list();
        // list() returns null if the directory cannot be read; the cache then starts empty.
        if (fileNames != null) {
            Collections.addAll(cachedNames, fileNames);
        }
    }

    private String toFileName(String imageUrl) {
        // The file name is the URL's hashCode plus its extension; a negative hash gives a leading
        // minus sign.
        return imageUrl.hashCode() + FileUtils.getImageExtension(imageUrl);
    }

    public interface ImageDownloader {
        void download(String imageUrl, ImageDownloadListener listener);

        interface ImageDownloadListener {
            void onImageDownloaded(String imageUrl, Bitmap bitmap);
            void onDownloadFailed(String imageUrl);
        }
    }
}
