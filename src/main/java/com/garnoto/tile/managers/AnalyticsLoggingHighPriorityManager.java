/*
 * Writes high-priority analytics entries to one of two alternating files and uploads them as gzip
 * archives, one run at a time. New entries go to the secondary file only while the primary is
 * being uploaded and the secondary is not. A file is queued if it already holds data at startup,
 * and each time an entry whose JSON name the priority delegate marks as high priority is written
 * to it. Results come back through onLogError, which truncates the uploaded file on success,
 * clears the in-use flags and starts the next queued file.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.garnoto.tile.listeners.AnalyticsTransmitLogEventCompletion;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.logs.TestLog;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsPriorityDelegate;
import com.garnoto.tile.responsibilities.TileThreadingDelegate;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.utils.FileUtils;
import com.garnoto.tile.utils.GzipUtils;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsLoggingHighPriorityManager extends AnalyticsLoggingAbstractManager {

    public static final String TAG = AnalyticsLoggingHighPriorityManager.class.getName();
    private final File primaryFile;
    private final File secondaryFile;

    /**
     * True while that file is being gzipped and uploaded; set under writeRouteLock and cleared
     * together by resetUploadState.
     */
    private final AtomicBoolean primaryInUse = new AtomicBoolean(false);
    private final AtomicBoolean secondaryInUse = new AtomicBoolean(false);
    /**
     * Files waiting for upload, in order; onLogEvent skips an add when an entry for the same file
     * is already present.
     */
    private final ConcurrentLinkedQueue<HighPriorityAnalyticsFile> pendingFiles = new ConcurrentLinkedQueue<>();
    /**
     * Keeps the choice of write target plus the append atomic with respect to marking a file in
     * use.
     */
    private final Object writeRouteLock = new Object();
    private final Executor executor;

    /**
     * Pairs a file with its in-use flag; equality and hash use only the file, so queue lookups
     * match by path.
     */
    private static class HighPriorityAnalyticsFile {
        public File file;
        public AtomicBoolean uploadInProgress;

        public HighPriorityAnalyticsFile(File file, AtomicBoolean uploadInProgress) {
            this.file = file;
            this.uploadInProgress = uploadInProgress;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;
            if (o instanceof HighPriorityAnalyticsFile) {
                HighPriorityAnalyticsFile otherObj = (HighPriorityAnalyticsFile) o;
                return this.file.equals(otherObj.file);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.file.hashCode();
        }
    }

    AnalyticsLoggingHighPriorityManager(final Context context,
                                          final FileUtilsDelegate fileUtilsDelegate,
                                          final DateProvider dateProvider,
                                          final PersistenceDelegate persistenceDelegate,
                                          final TilesApi tilesApi,
                                          final TileThreadingDelegate abstractThreadingDelegate,
                                          final TileEventAnalyticsPriorityDelegate priorityDelegate,
                                          final AuthenticationDelegate authenticationDelegate,
                                          final Executor executor) {
        super(context, fileUtilsDelegate, dateProvider, persistenceDelegate, tilesApi,
                abstractThreadingDelegate, "high_priority_analytics",
                AnalyticsLoggingType.HIGH_PRIORITY, priorityDelegate, authenticationDelegate);
        primaryFile = fileUtilsDelegate.getFile(logDirectory, "analytics1.log");
        secondaryFile = fileUtilsDelegate.getFile(logDirectory, "analytics2.log");
        // High-priority upload jobs get a 3-second override deadline.
        jobOverrideDeadline = 3000L;
        // Must be assigned before initializeFiles, which submits work to it.
        this.executor = executor;
        initializeFiles();
    }

    private void initializeFiles() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Queue the files that already hold data, older one first; clear files holding too little
                if (!isFileEmpty(primaryFile) && !isFileEmpty(secondaryFile)) {

                    File fileToUpload = primaryFile;
                    File backupFile = secondaryFile;
                    AtomicBoolean fileToUploadInUse = primaryInUse;
                    AtomicBoolean backupFileInUse = secondaryInUse;

                    // If the primary was modified earlier it is the backup and is queued first; on
                    // equal times the secondary is queued first.
                    if (primaryFile.lastModified() < secondaryFile.lastModified()) {
                        fileToUpload = secondaryFile;
                        backupFile = primaryFile;
                        fileToUploadInUse = secondaryInUse;
                        backupFileInUse = primaryInUse;
                    }

                    pendingFiles.add(new HighPriorityAnalyticsFile(backupFile, backupFileInUse));
                    pendingFiles.add(new HighPriorityAnalyticsFile(fileToUpload, fileToUploadInUse));
                } else {
                    File fileToUpload = null;
                    AtomicBoolean fileToUploadInUse = null;

                    if (isFileEmpty(primaryFile) && isFileEmpty(secondaryFile)) {
                        FileUtils.writeTextToFile("", primaryFile);
                        FileUtils.writeTextToFile("", secondaryFile);
                    } else if (!isFileEmpty(primaryFile)) {
                        fileToUpload = primaryFile;
                        fileToUploadInUse = primaryInUse;
                        FileUtils.writeTextToFile("", secondaryFile);
                    } else {
                        fileToUpload = secondaryFile;
                        fileToUploadInUse = secondaryInUse;
                        FileUtils.writeTextToFile("", primaryFile);
                    }

                    if (fileToUpload != null && fileToUploadInUse != null) {
                        pendingFiles.add(new HighPriorityAnalyticsFile(fileToUpload, fileToUploadInUse));
                    }
                }
                // Runs even when nothing was queued; the upload run then polls null and resets the
                // flags.
                startUpload();
            }
        });
    }

    /**
     * Anything under 100 bytes counts as empty here, so at startup a 99-byte file is truncated
     * instead of queued.
     */
    private boolean isFileEmpty(File file) {
        return file.length() < 100L;
    }

    @Override
    protected void resetUploadState() {
        primaryInUse.set(false);
        secondaryInUse.set(false);
        super.resetUploadState();
    }

    @Override
    protected void startUpload() {
        // Only the caller that flips the flag from false to true submits a run; other calls return
        // at once, and their files wait in the queue.
        if (isLoggingEnabled() && authenticationDelegate.isUserVerified() && uploadInProgress.compareAndSet(false, true)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    HighPriorityAnalyticsFile highPriorityAnalyticsFile = pendingFiles.poll();
                    // A null entry, a file already in use or an empty file ends the run with a
                    // reset, and that entry has already left the queue.
                    if (highPriorityAnalyticsFile != null &&
                            highPriorityAnalyticsFile.uploadInProgress != null &&
                            !highPriorityAnalyticsFile.uploadInProgress.get() && highPriorityAnalyticsFile.file != null &&
                            highPriorityAnalyticsFile.file.length() > 0) {
                        File fileToUpload = highPriorityAnalyticsFile.file;

                        FileUtils.trimLogFile(fileToUpload, logDirectory, 300000L, 150000L);
                        // Marked under the write lock, so from the next append on, onLogEvent
                        // writes to the other file if it is free.
                        synchronized (writeRouteLock) {
                            highPriorityAnalyticsFile.uploadInProgress.set(true);
                        }
                        // The archive name is the current millis plus a fixed suffix; for example,
                        // 12345 gives 12345_high_priority.log.
                        String filename = String.format("%d_%s.log", dateProvider.getCurrentTimeMillis(), "high_priority");
                        File gzipFileToUpload = GzipUtils.gzipFile(fileToUpload, filename);
                        if (gzipFileToUpload != null) {
                            uploadLogFile(gzipFileToUpload, new AnalyticsTransmitLogEventCompletion() {
                                @Override
                                public void onUploadComplete(TileEventUploadResult result) {
                                    // The code is posted to the service thread; while the flag is
                                    // still set, the startUpload below returns at once, and the
                                    // handlers for codes 2 and 4 start the next file after
                                    // resetting.
                                    handleUploadResult(result);
                                    if (!pendingFiles.isEmpty()) {
                                        // Continue uploading files until we are done
                                        startUpload();
                                    }
                                }
                            });
                        } else {
                            Crashlytics.log(TAG + " error: gzipFileToUpload is null");
                            resetUploadState();
                        }
                    } else {
                        resetUploadState();
                    }
                }
            });
        }
    }

    @Override
    public void onLogThreadStarted() {

    }

    @Override
    public void onLogEvent(int messageType, Object dataItem) {
        // Only message 0 with persisted logging enabled is written; other codes are ignored.
        if (messageType == 0 && persistenceDelegate.isPersistedLoggingEnabled()) {
            String message = (String) dataItem;
            message += "\n";
            HighPriorityAnalyticsFile highPriorityFile;
            synchronized (writeRouteLock) {
                if (shouldWriteSecondary()) {
                    FileUtils.appendTextToFile(message, secondaryFile);
                    highPriorityFile = new HighPriorityAnalyticsFile(secondaryFile, secondaryInUse);
                } else {
                    FileUtils.appendTextToFile(message, primaryFile);
                    highPriorityFile = new HighPriorityAnalyticsFile(primaryFile, primaryInUse);
                }
            }
            TestLog.log("high_priority: " + message);

            String eventName = extractEventName(message);
            // Entries that are not high priority stay in the file and go up with its next upload.
            if (!TextUtils.isEmpty(eventName) && priorityDelegate.isHighPriorityEvent(eventName)) {
                if (!pendingFiles.contains(highPriorityFile)) {
                    pendingFiles.add(highPriorityFile);
                }
                startUpload();
            }
        }
    }

    /**
     * Reads the "name" field; an entry that is not JSON or lacks the field gives an empty name and
     * so never starts an upload.
     */
    private String extractEventName(String message) {
        String eventName = "";
        try {
            JSONObject object = new JSONObject(message);
            eventName = object.getString("name");
        } catch (JSONException e) {
            MasterLog.v(TAG, e.getMessage());
        }
        return eventName;
    }

    @Override
    public void onLogError(int messageType, Object dataItem) {
        // Receives the service-thread codes posted by handleUploadResult, plus code 1, which
        // carries a result bundle.
        switch (messageType) {
            case 4: // upload failed
                // The failed file keeps its data; only files still in the queue are tried now.
                resetUploadState();
                if (!pendingFiles.isEmpty()) {
                    startUpload();
                }
                break;
            case 2: // upload succeeded
                // Success truncates the file marked in use, primary checked first, so those
                // entries are not sent again.
                if (primaryInUse.get()) {
                    FileUtils.writeTextToFile("", primaryFile);
                } else if (secondaryInUse.get()) {
                    FileUtils.writeTextToFile("", secondaryFile);
                }
                resetUploadState();
                if (!pendingFiles.isEmpty()) {
                    startUpload();
                }
                break;
            case 5: // stop uploading
                resetUploadState();
                break;
            case 1: // upload result delivered in a bundle
                // The bundle value is used as an index into the result values and goes back
                // through handleUploadResult, which posts code 2, 4 or 5.
                int result = parseUploadResult(dataItem);
                handleUploadResult(AnalyticsTransmitLogEventCompletion.TileEventUploadResult.values()[result]);
                break;
        }
    }

    /**
     * The secondary is chosen only when the primary is in use and the secondary is free; every
     * other case, including both in use, gives the primary.
     */
    private boolean shouldWriteSecondary() {
        return primaryInUse.get() && !secondaryInUse.get() && secondaryFile != null;
    }

    public boolean isLoggingEnabled() {
        return true;
    }

    @Override
    public void logAnalyticsEvent(String logEntry) {
        if (isLoggingEnabled()) {
            super.logAnalyticsEvent(logEntry);
        }
    }

    @Override
    public void flushAnalyticsLog() {
        // Calls deleteRecursive on the log directory before clearing the file and upload flags.
        FileUtils.deleteRecursive(logDirectory, false);
        super.flushAnalyticsLog();
    }

    @Override
    public boolean isAnalyticsLoggingEnabled() {
        // True when either file has content and is not being uploaded, primary checked first; for
        // example, a primary in use with a non-empty free secondary gives true.
        if (primaryFile.length() > 0 && !primaryInUse.get()) {
            return true;
        }
        if (secondaryFile.length() <= 0) {
            return false;
        }
        if (secondaryInUse.get()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean usesJobDeadline() {
        return true;
    }

    /**
     * The base class calls this when the service looper starts; nothing to do here.
     */
    @Override
    public void onLogThreadStopped() {
    }

}
