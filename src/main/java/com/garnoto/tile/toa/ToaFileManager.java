/*
 * Moves named files through three directories: a download directory, a files directory of ready
 * files, and a transfer directory of per-tile copies named tileId_fileName. The non-empty file
 * names in each directory are loaded into memory at construction, and each method updates those
 * collections as it copies and deletes files. downloadFirmware fetches a missing file in an
 * AsyncTask on the given executor and validates it through a subclass hook; transferFile then
 * copies it to the ready directory. prepareTransferFile makes the per-tile copy, deleteFirmware
 * queues that copy for removal, and processDeletionList performs the removal. Subclasses supply
 * the download-failure, transfer-ready and validation hooks.
 */
package com.garnoto.tile.toa;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.utils.NetworkUtils;
import com.pelsaza.toa.tofu.ToaFileDelegate;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import timber.log.Timber;

public abstract class ToaFileManager {

    public final DownloadDelegate downloadDelegate;
    public final FileUtilsDelegate fileUtilsDelegate;
    public final Executor executor;
    public final File downloadDir;
    public final File filesDir;
    public final File transferDir;
    /**
     * Names being downloaded. A name is added before its task starts and removed on either
     * outcome, so repeated calls in the meantime start no second download.
     */
    public final HashSet<String> pendingDownloads = new HashSet<>();
    /**
     * Names in filesDir. Writers remove a name before adding it, so each name appears once in the
     * list.
     */
    public final ArrayList<String> readyFiles = new ArrayList<>();
    public final ArrayList<String> downloadedFiles = new ArrayList<>();
    /**
     * tileId_fileName names of the copies in transferDir.
     */
    public final ArrayList<String> transferFiles = new ArrayList<>();
    /**
     * Transfer names waiting for deletion. A name leaves only when its file is actually deleted.
     */
    public final HashSet<String> deletionList = new HashSet<>();

    public ToaFileManager(DownloadDelegate downloadDelegate,
                          FileUtilsDelegate fileUtilsDelegate, ExecutorService executor,
                          String downloadDirName, String filesDirName, String transferDirName) {
        this.downloadDelegate = downloadDelegate;
        this.fileUtilsDelegate = fileUtilsDelegate;
        this.executor = executor;

        downloadDir = fileUtilsDelegate.getDirectory(downloadDirName);
        filesDir = fileUtilsDelegate.getDirectory(filesDirName);
        transferDir = fileUtilsDelegate.getDirectory(transferDirName);

        loadFileNames(filesDir, readyFiles);
        loadFileNames(downloadDir, downloadedFiles);
        // Files left in transferDir are listed as transfer files and queued for deletion.
        loadFileNames(transferDir, deletionList);
        // Every leftover transfer file is queued, so processDeletionList removes it straight away.
        // Any file it fails to delete stays in both collections.
        transferFiles.addAll(deletionList);
        processDeletionList();
    }

    public void processDeletionList() {
        Iterator<String> deletionIterator = deletionList.iterator();
        while(deletionIterator.hasNext()) {
            String transferFwFileName = deletionIterator.next();
            // Failed deletes stay queued for the next call.
            if (fileUtilsDelegate.deleteFile(transferDir, transferFwFileName)) {
                transferFiles.remove(transferFwFileName);
                deletionIterator.remove();
            }
        }
    }

    public void deleteFirmware(String tileId, String firmwareVersion) {
        // Builds the same name as prepareTransferFile, so tile "t1" and "v2" give "t1_v2". Only
        // names already in transferFiles are queued.
        String transferFwFileName = String.format("%s_%s", tileId, firmwareVersion);
        if (transferFiles.contains(transferFwFileName)) {
            Timber.Forest.d("add to deletion list fw=%s", transferFwFileName);
            deletionList.add(transferFwFileName);
        } else {
            Timber.Forest.e("tried to delete non-existent fw file, fw=%s", transferFwFileName);
        }
        // Runs even when nothing was queued, which retries deletes that failed earlier.
        processDeletionList();
    }

    /**
     * Returns false, and reports failure to the listener, only when the file name or remote path
     * is empty. Otherwise it returns true at once. A file already in downloadedFiles is moved and
     * reported complete synchronously. A file that is neither pending nor ready is fetched
     * asynchronously. If the file is already pending or ready, the listener is not called.
     */
    public boolean downloadFirmware(String tileId, final String transferFw, final String firmwareName, final String baseRemotePath,
                                    final ToaFileDelegate.ToaFileDownloadCompleteListener listener) {
        if (!TextUtils.isEmpty(firmwareName) && !TextUtils.isEmpty(baseRemotePath)) {
            // Flushes pending transfer deletions before deciding what to do.
            processDeletionList();
            if (downloadedFiles.contains(firmwareName)) {
                // already downloaded, transfer to ready
                Timber.Forest.d("already downloaded fw=%s", firmwareName);
                // This path does not call onTransferReady, unlike a fresh download.
                transferFile(firmwareName);
                if (listener != null) {
                    listener.onDownloadComplete();
                }
            } else if (!pendingDownloads.contains(firmwareName)
                    && !readyFiles.contains(firmwareName)
                    && !downloadedFiles.contains(firmwareName)) {
                pendingDownloads.add(firmwareName);
                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... params) {
                        // A null target file leaves fileReady false, which takes the failure path.
                        File fwImage = fileUtilsDelegate.getChildFile(downloadDir, firmwareName);
                        boolean fileReady = false;
                        if (fwImage != null) {
                            try {
                                NetworkUtils.DownloadResult result = downloadDelegate.downloadFile(fwImage, baseRemotePath + firmwareName);
                                if (!result.success) {
                                    // The hook runs on the background thread and receives the
                                    // failed result.
                                    onDownloadFailed(transferFw, firmwareName, result);
                                }
                                // Because && short-circuits, validation runs only after a
                                // successful download. An IOException also leaves fileReady false.
                                fileReady = result.success && validateFile(fwImage, transferFw);
                            } catch (IOException e) {
                                Timber.Forest.e("failed to cache fwImage=%s", firmwareName);
                            }
                        }
                        return fileReady;
                    }

                    @Override
                    protected void onPostExecute(Boolean fileReady) {
                        if (fileReady) {
                            // Removing before adding keeps a single entry; transferFile then moves
                            // the name on to readyFiles.
                            downloadedFiles.remove(firmwareName);
                            downloadedFiles.add(firmwareName);
                            pendingDownloads.remove(firmwareName);
                            Timber.Forest.d("successful download of fw=%s", firmwareName);
                            transferFile(firmwareName);
                            if (listener != null) {
                                listener.onDownloadComplete();
                            }
                            // The listener is told first. onTransferReady is called only when a
                            // transfer name was given.
                            if (transferFw != null) {
                                onTransferReady(tileId, transferFw);
                            }
                        } else {
                            pendingDownloads.remove(firmwareName);
                            // The failed file is deleted so that a non-empty partial copy is not
                            // listed as downloaded at the next construction.
                            fileUtilsDelegate.deleteFile(downloadDir, firmwareName);
                            Timber.Forest.e("failed download of fw=%s", firmwareName);
                            if (listener != null) {
                                listener.onDownloadFailed();
                            }
                        }
                    }
                }.executeOnExecutor(executor);
            }
            return true;
        } else {
            if (listener != null) {
                listener.onDownloadFailed();
            }
            return false;
        }
    }

    public abstract void onDownloadFailed(String transferFw, String firmwareName, NetworkUtils.DownloadResult result);

    public abstract void onTransferReady(String tileId, String transferFw);

    /**
     * Returns the tileId_fileName copy in transferDir. That is the existing copy if one is
     * recorded, a fresh copy from filesDir if the file is ready, or null if the file is unknown or
     * the copy fails.
     */
    public File prepareTransferFile(String tileId, String firmwareName) {
        String transferFwFileName = String.format("%s_%s", tileId, firmwareName);
        if (transferFiles.contains(transferFwFileName)) {
            return fileUtilsDelegate.getChildFile(transferDir, transferFwFileName); // Already transferred
        } else if (readyFiles.contains(firmwareName)) {
            File transferFile = fileUtilsDelegate.getChildFile(transferDir, transferFwFileName);
            File sourceFile = fileUtilsDelegate.getChildFile(filesDir, firmwareName);
            if (fileUtilsDelegate.copyFile(sourceFile, transferFile)) {
                transferFiles.remove(transferFwFileName);
                transferFiles.add(transferFwFileName);
                // Removing the name from deletionList stops a queued delete from removing the
                // fresh copy.
                deletionList.remove(transferFwFileName);
                Timber.Forest.d("successful copy of fw=%s to transferFw=%s",
                        firmwareName, transferFwFileName);
                return transferFile;
            } else {
                Timber.Forest.e("failed to copy fw=%s to transferFw=%s",
                        firmwareName, transferFwFileName);
                return null;
            }
        } else {
            Timber.Forest.e("tried to get non-existent fw=%s", firmwareName);
            return null;
        }
    }

    public abstract boolean validateFile(File sourceFile, String transferFw);

    /**
     * listFiles returns null for something that is not a directory or on an I/O error, and then
     * nothing is loaded. Zero-length files are deleted instead of listed.
     */
    public void loadFileNames(File dir, Collection<String> fileSet) {
        File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file.length() == 0) {
                    fileUtilsDelegate.deleteFile(dir, file.getName());
                } else {
                    fileSet.add(file.getName());
                }
            }
        }
    }

    /**
     * Copies a downloaded file under the same name into filesDir and moves its name from
     * downloadedFiles to readyFiles. If the copy fails, the name stays in downloadedFiles. Names
     * that were never downloaded are only logged.
     */
    public void transferFile(String firmwareName) {
        if (downloadedFiles.contains(firmwareName)) {
            if (fileUtilsDelegate.copyFileWithName(downloadDir, filesDir, firmwareName)) {
                downloadedFiles.remove(firmwareName);
                readyFiles.remove(firmwareName);
                readyFiles.add(firmwareName);
                Timber.Forest.d("successful transfer of fw=%s", firmwareName);
            } else {
                Timber.Forest.e("failed transfer of fw=%s", firmwareName);
            }
        } else {
            Timber.Forest.e("fw doesn't exist for transfer, fw=%s", firmwareName);
        }
    }

}
