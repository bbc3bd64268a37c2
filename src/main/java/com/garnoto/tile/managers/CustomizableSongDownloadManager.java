/*
 * Downloads named song files into a subdirectory obtained from the file utilities and tracks which
 * ones are on disk. At construction it resolves the directory and lists the files already there.
 * downloadSong filters out empty, finished and in-progress names, spends one unit of a per-name
 * retry budget, and runs the transfer on the given executor. The result is applied on the main
 * thread: the name moves from in progress to downloaded, and the optional listener is told of
 * success. deleteSong removes both the file and its name.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate;
import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

public class CustomizableSongDownloadManager implements CustomizableSongDownloadDelegate {

    private static final String TAG = CustomizableSongDownloadManager.class.getName();
    private final DownloadDelegate downloadDelegate;
    private final FileUtilsDelegate fileUtilsDelegate;
    private final Executor executor;

    private Context context;
    private File songDir;

    private final String subDirName;
    /**
     * Names with a download under way; this set stops the same name from starting twice before
     * onPostExecute clears it.
     */
    private final HashSet<String> inProgressFiles = new HashSet<>();
    /**
     * Names seen on disk at startup or downloaded since; isSongDownloaded also checks that the
     * file still exists.
     */
    private final ArrayList<String> downloadedFiles = new ArrayList<>();
    /**
     * Remaining attempts per name, kept for the life of the manager and not reset by success or by
     * deleteSong.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    private static final int DEFAULT_MAX_RETRY_COUNT = 5;

    public CustomizableSongDownloadManager(
            Context context,
            DownloadDelegate downloadDelegate,
            FileUtilsDelegate fileUtilsDelegate,
            Executor executor,
            String subDirName) {
        this.context = context;
        this.downloadDelegate = downloadDelegate;
        this.fileUtilsDelegate = fileUtilsDelegate;
        this.executor = executor;
        this.subDirName = subDirName;
        createSongDir();
        loadDownloadedFiles();
    }

    private void createSongDir() {
        songDir = fileUtilsDelegate.getDirectory(context, subDirName, true);
    }

    private void loadDownloadedFiles() {
        // File.listFiles returns null when the directory cannot be listed, in which case the cache
        // starts empty.
        if (songDir.listFiles() == null) {
            return;
        }
        for (File file : songDir.listFiles()) {
            downloadedFiles.add(file.getName());
        }
    }

    @Override
    public boolean isSongDownloaded(String songName) {
        if (TextUtils.isEmpty(songName)) {
            return false;
        }
        // Both checks must hold, so a file removed outside this class counts as not downloaded and
        // may be fetched again.
        return downloadedFiles.contains(songName) && new File(getSongPath(songName)).exists();
    }

    @Override
    public String getSongPath(String fw) {
        if (TextUtils.isEmpty(fw)) {
            return null;
        }
        // Joins with a forward slash, e.g. directory /x/songs and name a.mp3 gives /x/songs/a.mp3.
        return songDir.getAbsolutePath() + "/" + fw;
    }

    @Override
    public void downloadSong(
            final String fileName,
            final String baseUrl,
            SongDownloadCompleteListener songDownloadCompleteListener) {
        if (TextUtils.isEmpty(fileName)
                || TextUtils.isEmpty(baseUrl)) {
            return;
        }

        // already downloaded
        if (isSongDownloaded(fileName)) {
            MasterLog.v(TAG, "already downloaded fw=" + fileName);
            return;
        }

        // already downloading
        if (inProgressFiles.contains(fileName)) {
            return;
        }

        // starting download
        inProgressFiles.add(fileName);

        // do not attempt if max retries exhausted
        Integer retryCount = retryCounts.get(fileName);
        if (retryCount == null) {
            retryCount = DEFAULT_MAX_RETRY_COUNT;
        }
        // Each call that gets this far spends one attempt. A fresh name goes 5 to 4 on its first
        // call and reaches 0 on its fifth, which still downloads. The sixth call drops to -1 and
        // is refused, and the name is taken back out of the in-progress set.
        retryCount--;
        retryCounts.put(fileName, retryCount);
        if (retryCount < 0) {
            inProgressFiles.remove(fileName);
            MasterLog.e(TAG, "WILL NOT DOWNLOAD fw=" + fileName);
            return;
        }

        //====================================
        //==  start download in background  ==
        //====================================
        final SongDownloadCompleteListener listener = songDownloadCompleteListener;
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                File fwImage = fileUtilsDelegate.createFile(songDir, fileName);
                if (fwImage != null) {
                    try {
                        // The URL is plain concatenation, so baseUrl must already end with any
                        // separator, e.g. "songs/" plus "a.mp3" gives "songs/a.mp3".
                        final String downloadUrl = baseUrl + fileName;
                        return downloadDelegate.downloadToFile(fwImage, downloadUrl);
                    } catch (IOException e) {
                        MasterLog.e(TAG, "failed to cache fwImage=" + fileName);
                    }
                }
                // A null file and an IOException both end as false and are handled like any failed
                // download.
                return false;
            }

            @Override
            public void onPostExecute(Boolean result) {
                // AsyncTask runs onPostExecute on the main thread, so the collections are updated
                // there rather than on the executor.
                handleDownloadResult(result);
            }

            public void handleDownloadResult(Boolean result) {
                if (result) {
                    // add to successfully downloaded files
                    downloadedFiles.remove(fileName);
                    downloadedFiles.add(fileName);

                    // remove from in progress
                    inProgressFiles.remove(fileName);
                    MasterLog.v(TAG, "successful download of fw=" + fileName);

                    if (listener != null) {
                        listener.onSongDownloaded();
                    }
                } else {
                    // remove from in progress
                    inProgressFiles.remove(fileName);
                    // A failure only logs and frees the name; the listener is not called, and a
                    // later call may retry while the budget lasts.
                    MasterLog.e(TAG, "failed download of fw=" + fileName);
                }
            }
        }.executeOnExecutor(executor, (Void[]) null);
    }

    @Override
    public void deleteSong(String songName) {
        if (TextUtils.isEmpty(songName)) {
            return;
        }

        File fwImage = new File(songDir, songName);
        if (fwImage != null && fwImage.exists()) {
            fwImage.delete();
        }
        // The name is dropped from the cache whether or not a file was found.
        downloadedFiles.remove(songName);
    }

    @Override
    public void requestSongDownload(String fileName, String baseUrl) {
        downloadSong(fileName, baseUrl, null);
    }

}
