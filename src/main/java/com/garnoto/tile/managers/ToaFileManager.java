package com.garnoto.tile.managers;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.responsibilities.ToaFileDelegate;
import com.pelsaza.android.log.TLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ToaFileManager {
    public static final String TAG = ToaFileManager.class.getName();

    // object dependencies
    public final DownloadDelegate downloadDelegate;
    public final FileUtilsDelegate fileUtilsDelegate;
    public final Executor executor;

    // local file trackers
    public final Set<String> pendingDownloads = new HashSet<>();
    public final List<String> readyFiles = new ArrayList<>();
    public final List<String> downloadedFiles = new ArrayList<>();
    public final List<String> transferredFiles = new ArrayList<>();
    public final Set<String> pendingDeletions = new HashSet<>();

    // file dirs
    public final File downloadDir;
    public final File readyDir;
    public final File transferDir;

    public abstract boolean verifyFile(String version, File file);

    public ToaFileManager(DownloadDelegate downloadDelegate, FileUtilsDelegate fileUtilsDelegate,
                             Executor executor, String downloadDirName, String readyDirName, String transferDirName) {
        this.downloadDelegate = downloadDelegate;
        this.fileUtilsDelegate = fileUtilsDelegate;
        this.executor = executor;


        // the directories we work with
        downloadDir = fileUtilsDelegate.getDirectory(downloadDirName);
        readyDir = fileUtilsDelegate.getDirectory(readyDirName);
        transferDir = fileUtilsDelegate.getDirectory(transferDirName);


        scanDirectories();
        processPendingDeletions();
    }


    /**
     * Downloads a file without signature verification.
     */
    public boolean downloadFile(String fileName, String fileUrlPrefix,
                                ToaFileDelegate.ToaFileDownloadCompleteListener listener) {
        return startDownload(null, fileName, fileUrlPrefix, listener);
    }


    /**
     * Starts a download of fileUrlPrefix + fileName unless the file is already downloaded,
     * pending or ready.
     *
     * @return false if the file name or url prefix is empty
     */
    public boolean startDownload(String version, String fileName, String fileUrlPrefix,
                                 ToaFileDelegate.ToaFileDownloadCompleteListener listener) {
        // ensure valid fw name and url
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(fileUrlPrefix)) {
            if (listener != null) {
                listener.onFailure();
            }
            return false;
        }


        // check for pending deletions
        processPendingDeletions();


        // check for pre-existing downloaded files
        if (downloadedFiles.contains(fileName)) {
            TLog.i(TAG, "already downloaded fw=" + fileName);
            copyToReady(fileName);
            if (listener != null) {
                listener.onSuccess();
            }
            return true;
        }

        // check for pre-existing pending downloads or ready files
        if (pendingDownloads.contains(fileName) || readyFiles.contains(fileName)
                || downloadedFiles.contains(fileName)) {

            return true;
        }


        // start new download
        pendingDownloads.add(fileName);
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            public Boolean doInBackground(Void... nil) {
                File file = fileUtilsDelegate.getChildFile(downloadDir, fileName);
                if (file == null) return false;

                try {
                    return downloadDelegate.downloadFile(file, fileUrlPrefix + fileName).success && verifyFile(version, file);
                } catch (IOException e) {
                    TLog.d(TAG, "failed to cache fwImage=" + fileName);
                }
                return false;
            }

            @Override
            public void onPostExecute(Boolean result) {
                if (result) {
                    downloadedFiles.remove(fileName);
                    downloadedFiles.add(fileName);
                    pendingDownloads.remove(fileName);
                    TLog.i(TAG, "successful download of fw=" + fileName);
                    copyToReady(fileName);

                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
                else {
                    pendingDownloads.remove(fileName);
                    TLog.d(TAG, "failed download of fw=" + fileName);

                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            }
        }.executeOnExecutor(executor, null);

        return true;
    }


    /**
     * Schedules the tile-specific transfer file for deletion.
     *
     * @param fileName      name of the ready file the transfer file was copied from
     */
    public void scheduleDeletion(String tileId, String fileName) {
        String deletionFile = buildFileKey(tileId, fileName);
        if (transferredFiles.contains(deletionFile)) {

            // send the file to the deletion list
            TLog.i(TAG, "add to deletion list fw=" + deletionFile);
            pendingDeletions.add(deletionFile);
        }
        else {
            // tried to delete non-existent file
            TLog.d(TAG, "tried to delete non-existent fw file, fw=" + deletionFile);
        }
        processPendingDeletions();
    }


    /**
     * Returns the tile-specific transfer file, copying it from the ready file if needed.
     *
     * @return null if no such file exists
     */
    public File getTransferFile(String tileId, String fileName) {
        String transferFileName = buildFileKey(tileId, fileName);


        if (transferredFiles.contains(transferFileName)) {
            // ok to use this file for updates
            return fileUtilsDelegate.resolveFile(transferDir, transferFileName);
        }


        if (readyFiles.contains(fileName)) {
            return copyToTransfer(fileName, transferFileName);
        }

        // tried to use non-existent file
        TLog.d(TAG, "tried to get non-existent fw=" + fileName);
        return null;
    }


    public int getFileSize(String tileId, String fileName) {

        // get the transfer file
        File file =  getTransferFile(tileId, fileName);


        // grab file size from the file system
        return fileUtilsDelegate.countFiles(file);
    }


    public boolean isReady(String fileName) {
        return readyFiles.contains(fileName);
    }


    public boolean isAvailable(String fileName) {
        return pendingDownloads.contains(fileName) || isReady(fileName);
    }

    public final void scanDirectories() {

        // scan for fully formed and ready fw files
        if (readyDir.listFiles() != null) {
            for (File file : readyDir.listFiles()) {
                readyFiles.add(file.getName());
            }
        }

        // scan for fully downloaded fw files (but not always transferred)
        if (downloadDir.listFiles() != null) {
            for (File file : downloadDir.listFiles()) {
                downloadedFiles.add(file.getName());
            }
        }

        // scan for transferred fw files
        if (transferDir.listFiles() != null) {
            for (File file : transferDir.listFiles()) {
                transferredFiles.add(file.getName());
                pendingDeletions.add(file.getName());
            }
        }
    }


    /**
     * Deletes the pending transfer files that are known and removes them from the trackers.
     */
    public final void processPendingDeletions() {
        for (Iterator<String> it = pendingDeletions.iterator(); it.hasNext();) {
            String pendingDeletion = it.next();

            if (transferredFiles.contains(pendingDeletion)) {
                if (fileUtilsDelegate.deleteFile(transferDir, pendingDeletion)) {
                    transferredFiles.remove(pendingDeletion);
                    it.remove();
                }
            }
        }
    }


    /**
     * Copies a ready file to a device-specific transfer file
     *
     * @return the transfer file, or null if the copy failed
     */
    public final File copyToTransfer(String fileName, String transferFileName) {
        File transferFile = fileUtilsDelegate.resolveFile(transferDir, transferFileName);
        File readyFile = fileUtilsDelegate.resolveFile(readyDir, fileName);
        if (fileUtilsDelegate.copyFile(readyFile, transferFile)) {
            transferredFiles.remove(transferFileName);
            transferredFiles.add(transferFileName);
            TLog.i(TAG, "successful copy of fw=" + fileName + " to transferFw=" + transferFileName);
            return transferFile;
        }
        TLog.d(TAG, "failed to copy fw=" + fileName + " to transferFw=" + transferFileName);
        return null;
    }

    public final void copyToReady(final String fileName) {
        if (downloadedFiles.contains(fileName)) {
            if (fileUtilsDelegate.copyFileWithName(downloadDir, readyDir, fileName)) {
                downloadedFiles.remove(fileName);
                readyFiles.remove(fileName);
                readyFiles.add(fileName);
                TLog.i(TAG, "successful transfer of fw=" + fileName);
            }
            else {
                TLog.d(TAG, "failed transfer of fw=" + fileName);
            }
        }
        else {
            TLog.d(TAG, "fw doesn't exist for transfer, fw=" + fileName);
        }
    }


    public final String buildFileKey(String tileId, String fileName) {
        // construct the file name by prefixing it with the tileId
        return String.format("%s_%s", tileId, fileName);
    }

}
