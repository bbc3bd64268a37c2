/*
 * Keeps a local cache of stock images described by a remote manifest and exposes the cached files
 * as a list. The constructor first fills imageFiles from the Images directory, then either
 * refetches the manifest through S3Api when the saved copy is over a day old or reads the saved
 * copy. Either way the URLs go from the manifest file, one per line, into a background sync that
 * downloads each URL whose hashed file name is absent, after which imageFiles is refilled from the
 * directory listing. Disk and network work run in Async background steps, and after construction
 * the list changes only in the UI-thread result step.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.graphics.Bitmap;

import com.garnoto.tile.api.S3Api;
import com.garnoto.tile.async.Async;
import com.garnoto.tile.endpoints.GetManifestFileEndpoint;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.StockImagesDelegate;
import com.garnoto.tile.utils.FileUtils;
import com.garnoto.tile.utils.GeneralUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class StockImagesManager implements StockImagesDelegate {

    public static final String TAG = StockImagesManager.class.getName();
    /**
     * One day, 86,400,000 ms; a saved manifest older than this is refetched.
     */
    public static final long MANIFEST_MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(1L);

    private Context context;
    private S3Api s3Api;
    private DownloadDelegate downloadDelegate;
    private DateProvider dateProvider;
    /**
     * Filled from disk in the constructor and later refilled in place, so the list handed out by
     * getStockImages reflects each sync.
     */
    private List<File> imageFiles = new ArrayList<>();

    public StockImagesManager(Context context, S3Api s3Api, DownloadDelegate downloadDelegate, DateProvider dateProvider) {
        this.context = context;
        this.s3Api = s3Api;
        this.downloadDelegate = downloadDelegate;
        this.dateProvider = dateProvider;
        // Disk comes first so cached images are available at once while the manifest path finishes
        // asynchronously.
        this.loadFilesFromDisk();
        this.loadFilesFromManifest();
    }

    private void loadFilesFromDisk() {
        MasterLog.debug(TAG, "hydrateFilesListFromDisk");
        File directory = FileUtils.getDirectory(context, "Images", true);
        // listFiles returns null on an I/O error or when the path is not a directory, and
        // Collections.addAll then throws a NullPointerException out of the constructor.
        Collections.addAll(imageFiles, directory.listFiles());
    }

    private void loadFilesFromManifest() {
        MasterLog.debug(TAG, "loadFilesFromManifest");

        File manifestFile = FileUtils.getFile(context, "StockImagesManifest.json");

        MasterLog.debug(TAG, "manifestFile lastModified loaded from disk=" + manifestFile.lastModified());
        // File.lastModified returns 0 for a missing file, so the first run always refreshes: with
        // the clock at 90,000,000 the age 90,000,000 exceeds 86,400,000.
        if (dateProvider.currentTimeMillis() - manifestFile.lastModified() > MANIFEST_MAX_AGE_MILLIS ) {
            refreshManifestFile(manifestFile);
        } else {
            loadImageUrlsFromManifest(manifestFile);
        }
    }

    private void refreshManifestFile(final File manifestFile) {
        s3Api.getManifestFile(new Callback<GetManifestFileEndpoint.ManifestFileResponse>() {

            @Override
            public void success(GetManifestFileEndpoint.ManifestFileResponse manifestFileResponse, Response response) {
                handleManifestResponse(manifestFileResponse, response);
            }

            void handleManifestResponse(final GetManifestFileEndpoint.ManifestFileResponse manifestFileResponse, Response response) {
                // The write runs in the background, and the reload waits until the file has been
                // written.
                Async.start(new Async.DoInBg() {
                    @Override
                    public Object inBackground() {
                        // Only the map's values are saved, one URL per line; the keys are dropped.
                        writeImageUrlsToFile(manifestFile, manifestFileResponse.TileImages.values());
                        return null;
                    }
                }).then(new Async.AfterInUi() {
                    @Override
                    public void onResult(Object result) {
                        // Rereading the file sends fresh and cached manifests down the same path
                        // to downloadMissingImages.
                        loadImageUrlsFromManifest(manifestFile);
                    }
                }).execute();
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    private void loadImageUrlsFromManifest(File manifestFile) {
        Async.start(new Async.DoInBg() {
            @Override
            public Object inBackground() {
                return getImageUrlsFromFile(manifestFile);
            }
        }).then(new Async.AfterInUi() {
            @Override
            public void onResult(Object result) {
                // getImageUrlsFromFile never returns null; an unreadable file gives an empty list
                // and so no downloads.
                List<String> imageUrls = (List<String>) result;
                MasterLog.debug(TAG, "loadFilesFromManifestOnDisk imageUrlsSize=" + imageUrls.size());
                downloadMissingImages(imageUrls);
            }
        }).execute();
    }

    private void writeImageUrlsToFile(File manifestFile, Collection<String> imageUrls) {
        // Writing sets the file's lastModified to now, which restarts the one-day window checked
        // in loadFilesFromManifest.
        manifestFile.delete();
        BufferedWriter writer = null;
        try {
            manifestFile.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(manifestFile);
            writer = new BufferedWriter(new OutputStreamWriter(outputStream));
            for (String imageUrl : imageUrls) {
                writer.write(imageUrl);
                writer.newLine();
            }
        } catch (IOException e) {
            MasterLog.error(TAG, "writeImageUrlsToFile e="  + e);
        } finally {
            GeneralUtils.closeQuietly(writer);
        }
    }

    private List<String> getImageUrlsFromFile(File manifestFile) {
        BufferedReader reader = null;
        // Returned even after an error, holding any lines read before the failure.
        List<String> imageUrls = new ArrayList<>();
        try {
            FileInputStream inputStream = new FileInputStream(manifestFile);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = reader.readLine();
            while (line != null) {
                imageUrls.add(line);
                line = reader.readLine();
            }
        } catch (FileNotFoundException e) {
            MasterLog.error(TAG, "getImageUrlsFromFile e=" + e);
        } catch (IOException e) {
            MasterLog.error(TAG, "getImageUrlsFromFile e=" + e);
        } finally {
            GeneralUtils.closeQuietly(reader);
        }
        return imageUrls;
    }

    private void downloadMissingImages(final Collection<String> imageUrls) {
        Async.start(new Async.DoInBg() {
            @Override
            public Object inBackground() {
                return syncImageFiles(imageUrls);
            }
        }).then(new Async.AfterInUi() {
            @Override
            public void onResult(Object result) {
                // syncImageFiles passes on the result of listFiles, which may be null; in that
                // case the previous list is kept.
                if (result != null) {
                    File[] files = (File[]) result;
                    MasterLog.debug(TAG, "after loading manifest from network, files size=" + files.length);
                    // Cleared and refilled rather than reassigned, so references obtained from
                    // getStockImages stay current.
                    imageFiles.clear();
                    Collections.addAll(imageFiles, files);
                }
            }
        }).execute();
    }

    private File[] syncImageFiles(Collection<String> imageUrls) {
        File imagesDirectory = FileUtils.getDirectory(context, "Images", true);

        Set<String> imageFileNames = listImageNames(imagesDirectory);
        // A set, so a URL listed twice in the manifest is downloaded once.
        Set<String> missingUrls = new HashSet<>();

        for (String imageUrl : imageUrls) {
            if (!imageFileNames.contains(toFileName(imageUrl))) {
                missingUrls.add(imageUrl);
            }
        }

        for (String missingUrl : missingUrls) {
            MasterLog.debug(TAG, "missing URL=" + missingUrl + " downloading");
            // Downloads run one after another on this background thread; a failure is logged
            // inside and the loop continues.
            downloadImageAndWriteToFile(imagesDirectory, missingUrl);
        }

        // The whole directory is returned, so files for URLs dropped from the manifest stay in the
        // list.
        return imagesDirectory.listFiles();
    }

    private void downloadImageAndWriteToFile(File imagesDirectory, String imageUrl) {
        try {
            // A null bitmap makes compress throw a NullPointerException, which is caught below and
            // skips this URL.
            Bitmap bitmap = downloadDelegate.downloadImage(imageUrl);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Every image is re-encoded as JPEG at quality 100 whatever its source format, and
            // saved without an extension.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)) {
                throw new IOException("compress returned false for " + imageUrl);
            }
            // Must use the same naming as the presence check in syncImageFiles, or the image would
            // be downloaded again on every sync.
            File file = new File(imagesDirectory, toFileName(imageUrl));
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
            } finally {
                fileOutputStream.close();
            }

            MasterLog.debug(TAG, "missing URL=" + imageUrl + " FINISHED DOWNLOADING");

        } catch (IOException e) {
            MasterLog.error(TAG, "downloadImageAndWriteToFile e="  + e);
        } catch (NullPointerException e) {
            MasterLog.error(TAG,"downloadImageAndWriteToFile e=" + e);
        } catch (OutOfMemoryError e) {
            MasterLog.error(TAG,"downloadImageAndWriteToFile e=" + e);
        } catch (RuntimeException e) {
            MasterLog.error(TAG,"downloadImageAndWriteToFile e=" + e);
        }
    }

    private Set<String> listImageNames(File imagesDirectory) {
        Set<String> imageFilenameSet = new HashSet<>();
        // Only names are collected, to be matched against toFileName output.
        Collections.addAll(imageFilenameSet, imagesDirectory.list());
        return imageFilenameSet;
    }

    // Image files are named after the hash code of their URL.
    private String toFileName(String url) {
        // For example "a".hashCode() is 97, giving file "97"; negative hashes yield names such as
        // "-5", and two URLs with equal hashes share one file, so the second counts as present.
        return String.valueOf(url.hashCode());
    }
    @Override
    public List<File> getStockImages() {
        return imageFiles;
    }

    @Override
    public void clearStockImages() {
        File pathForManifest = FileUtils.getFile(context, "StockImagesManifest.json");
        if (dateProvider.currentTimeMillis() - pathForManifest.lastModified() > MANIFEST_MAX_AGE_MILLIS ) {
            MasterLog.debug(TAG, "updating manifestFile, lastModified from disk=" + pathForManifest.lastModified());
            refreshManifestFile(pathForManifest);
        }
    }
}
