/*
 * Writes low-priority analytics lines to analytics.log, moves finished log files into a
 * rotated_analytics directory, and uploads the rotated files one at a time. Write and rotate
 * requests arrive through onLogEvent. Upload steps arrive through onLogError, including code 3,
 * which is posted with a 900000 ms (15 minute) delay and re-posts itself each time it runs.
 * Rotated files are queued in pendingLogFiles, capped at 100, and drained by uploadNextFile. The
 * inherited uploadInProgress flag keeps that to one upload at a time. Uploads run only when
 * user-initiated or while Wi-Fi is connected, and a Wi-Fi connect starts a user-initiated pass.
 */
package com.garnoto.tile.managers;

import android.app.job.JobInfo;
import android.content.Context;
import android.os.FileObserver;

import com.garnoto.tile.listeners.AnalyticsTransmitLogEventCompletion;
import com.garnoto.tile.listeners.WiFiListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.logs.TestLog;
import com.garnoto.tile.logs.TileLogger;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.FileObserverDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsPriorityDelegate;
import com.garnoto.tile.responsibilities.TileLoggerBusinessRulesDelegate;
import com.garnoto.tile.responsibilities.TileLoggerDelegate;
import com.garnoto.tile.responsibilities.TileThreadingDelegate;
import com.garnoto.tile.responsibilities.WiFiInfoDelegate;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.utils.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnalyticsLoggingManager extends AnalyticsLoggingAbstractManager implements FileObserverDelegate.FileEventListener {

    public static final String TAG = AnalyticsLoggingManager.class.getName();

    private final WiFiInfoDelegate wiFiInfoDelegate;
    /**
     * Ordered by file name, so pollFirst takes the lowest name. The TreeSet treats files with
     * equal names as one element, so loading the same rotated file again leaves a single entry.
     */
    private final TreeSet<File> pendingLogFiles;
    private final File rotatedDir;
    private final FileObserver fileObserver;
    private final TileLoggerDelegate analyticsLogger;
    /**
     * Orders files by the number captured from their names; rotateLogs uses it to decide which
     * files come first.
     */
    private final Comparator<File> fileNameComparator;

    AnalyticsLoggingManager(Context context, FileUtilsDelegate fileUtilsDelegate, DateProvider dateProvider,
                            PersistenceDelegate persistenceDelegate, TilesApi tilesApi, TileThreadingDelegate threadingDelegate,
                            FileObserverDelegate fileObserverDelegate, TileLoggerBusinessRulesDelegate tileLoggerBusinessRulesDelegate,
                            TileEventAnalyticsPriorityDelegate tileEventAnalyticsPriorityDelegate, AuthenticationDelegate authenticationDelegate,
                            WiFiInfoDelegate wiFiInfoDelegate) {
        super(context, fileUtilsDelegate, dateProvider, persistenceDelegate, tilesApi, threadingDelegate, "analytics", AnalyticsLoggingType.LOW_PRIORITY, tileEventAnalyticsPriorityDelegate, authenticationDelegate);

        rotatedDir = fileUtilsDelegate.getOrCreateDirInFilesDir(context, "rotated_analytics", true);
        analyticsLogger = new TileLogger(logDirectory, "analytics.log", dateProvider, persistenceDelegate, tileLoggerBusinessRulesDelegate);
        fileObserver = fileObserverDelegate.createFileObserver(logDirectory.getPath(), FileObserver.CREATE, this);
        fileObserver.startWatching();
        fileNameComparator = new Comparator<File>() {
            @Override
            public int compare(final File leftFile, final File rightFile) {
                // Subtraction of the two indices: an index of 3 against 1 gives 2, so the file
                // with 1 sorts first. Names that don't match the pattern count as 0.
                return parseRotatedIndex(leftFile.getName()) - parseRotatedIndex(rightFile.getName());
            }

            private int parseRotatedIndex(final String logFileName) {
                // The pattern comes from getLogUploadUrl and is compiled again on every
                // comparison. Group 1 must hold only digits, or parseInt throws
                // NumberFormatException inside the sort.
                final Matcher matcher = Pattern.compile(tileLoggerBusinessRulesDelegate.getLogUploadUrl()).matcher(logFileName);
                if (matcher.matches()) {
                    return Integer.parseInt(matcher.group(1));
                }
                return 0;
            }
        };
        pendingLogFiles = new TreeSet<>(new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                // Null entries sort before any file.
                if (lhs == null)
                    return -1;

                if (rhs == null)
                    return 1;

                // Only the name is compared, so same-named files from different directories count
                // as the same element.
                return lhs.getName().compareTo(rhs.getName());
            }
        });
        // Job settings kept in superclass fields: an override deadline of 3000 and a requirement
        // for an unmetered network.
        jobOverrideDeadline = 3000;
        requiredNetworkType = JobInfo.NETWORK_TYPE_UNMETERED;

        this.wiFiInfoDelegate = wiFiInfoDelegate;
        this.wiFiInfoDelegate.addWiFiListener(new WiFiListener() {
            @Override
            public void onWiFiConnected(String ssid) {
                // Passes true as userInitiated, so the upload pass skips its own Wi-Fi check.
                setAnalyticsLoggingEnabled(true);
            }

            @Override
            public void onWiFiDisconnected(String lastSsid) {
            }
        });
    }

    /**
     * Moves every file except analytics.log from logDirectory into rotatedDir under a new .log.gz
     * name.
     */
    private void rotateLogs() {
        // With only analytics.log present (one file) there is nothing to rotate. listFiles is
        // called again on the next line, so the array sorted below can differ from the one checked
        // here.
        if (logDirectory.listFiles() != null && logDirectory.listFiles().length > 1) {
            File[] logFiles = logDirectory.listFiles();
            MasterLog.v(TAG, "Rotating Logs");
            // Highest index first, because of the reversed comparator.
            Arrays.sort(logFiles, Collections.reverseOrder(fileNameComparator));
            // One timestamp for the whole pass, so the files moved together share a prefix and
            // differ only by position.
            final long time = dateProvider.getCurrentTimeMillis();
            for (int fileNumber = 0; fileNumber < logFiles.length; fileNumber++) {
                final File logFile = logFiles[fileNumber];
                if (!"analytics.log".equals(logFile.getName())) {
                    // The suffix is the position in the sorted array, and analytics.log takes a
                    // position too. With three files where analytics.log sits at position 1, the
                    // other two become T_0.log.gz and T_2.log.gz.
                    final String rotatedFileName = String.format("%d_%d.log.gz", time, fileNumber);
                    fileUtilsDelegate.moveFileAs(logFile.getName(), logDirectory, rotatedFileName, rotatedDir);
                }
            }
        }
    }

    private void loadRotatedFiles() {
        // Stops once 100 files are queued. Files left over are picked up on a later call, after
        // uploads have drained the queue.
        if (pendingLogFiles.size() >= 100) {
            return;
        }

        if (rotatedDir == null || !rotatedDir.exists()) {
            return;
        }

        File[] rotatedLogFiles = rotatedDir.listFiles();
        if (rotatedLogFiles == null) {
            return;
        }

        // listFiles has no fixed order, so with more than 100 rotated files, which 100 get queued
        // is not determined. Once queued, they are uploaded in name order.
        for (File logFile : rotatedLogFiles) {
            if (pendingLogFiles.size() >= 100) {
                return;
            }
            pendingLogFiles.add(logFile);
        }
    }

    @Override
    public void setAnalyticsLoggingEnabled(boolean enabled) {
        loadRotatedFiles();
        uploadNextFile(enabled);
    }

    @Override
    public boolean isAnalyticsLoggingEnabled() {
        // Reports enabled regardless of any earlier setAnalyticsLoggingEnabled(false).
        return true;
    }

    private void uploadNextFile(boolean userInitiated) {
        if (userInitiated || wiFiInfoDelegate.isWiFiConnected()) {
            // Only the caller that flips the flag from false to true proceeds. Concurrent callers
            // return without doing anything.
            if (uploadInProgress.compareAndSet(false, true)) {
                if (!pendingLogFiles.isEmpty()) {
                    File file = pendingLogFiles.pollFirst();
                    if (file != null) {
                        // Empty files are deleted instead of uploaded. A file deleted from disk
                        // after it was queued also reports length 0 and takes this path.
                        if (file.length() > 0) {
                            uploadLogFile(file, new AnalyticsTransmitLogEventCompletion() {
                                @Override
                                public void onUploadResult(TileEventUploadResult result) {
                                    handleUploadResult(result);
                                }
                            });
                            // The flag stays true after this return. In this class, onLogError
                            // codes 2, 4 and 5 release it.
                            return;
                        }
                        file.delete();
                    }
                    // After an empty or null entry, this releases the flag and tries the next file
                    // through startUpload. startUpload passes false, so the chain continues only
                    // while Wi-Fi is connected, and each skipped file adds one nested call.
                    uploadInProgress.set(false);
                    startUpload();
                } else {
                    uploadInProgress.set(false);
                }
            }
        }
    }

    @Override
    protected void startUpload() {
        // The non-user path, which needs Wi-Fi.
        uploadNextFile(false);
    }

    @Override
    public void onLogThreadStarted() {
    }

    @Override
    public void onLogEvent(int eventType, Object eventData) {
        switch (eventType) {
            // write a log line
            case 0:
                // Lines are dropped while logging is disabled in persistence.
                if (persistenceDelegate.isLoggingEnabled()) {
                    final String logText = (String) eventData;
                    analyticsLogger.log(logText);
                    TestLog.log("low_priority: " + logText);
                }
                break;
            // rotate the log files
            case 1:
                rotateLogs();
                break;
        }
    }

    @Override
    public void onLogThreadStopped() {
        // Starts the periodic code-3 cycle once the log thread stops.
        threadingDelegate.sendUploadMessage(3, null, 900000L, loggingType);
    }

    @Override
    public boolean usesJobDeadline() {
        return true;
    }

    @Override
    public void onLogError(int eventType, Object eventData) {
        switch (eventType) {
            case 1:
                int uploadResultIndex = parseUploadResult(eventData);
                // The parsed number is used as the enum ordinal. An index outside the enum's range
                // throws ArrayIndexOutOfBoundsException.
                final AnalyticsTransmitLogEventCompletion.TileEventUploadResult uploadResult = AnalyticsTransmitLogEventCompletion.TileEventUploadResult.values()[uploadResultIndex];
                handleUploadResult(uploadResult);
                break;
            case 2:
                // Releases the flag, then moves on to the next queued file.
                uploadInProgress.set(false);
                startUpload();
                break;
            // periodic upload attempt, rescheduled every time
            case 3:
                // Passes false, so this periodic pass uploads only over Wi-Fi.
                setAnalyticsLoggingEnabled(false);
                threadingDelegate.sendUploadMessage(3, null, 900000L, loggingType);
                break;
            case 4:
                // Releases the flag without starting another upload.
                uploadInProgress.set(false);
                break;
            case 5:
                // Deletes both directories' contents, but pendingLogFiles keeps its entries. Those
                // entries then read as empty and are dropped by uploadNextFile.
                FileUtils.deleteRecursive(logDirectory, false);
                FileUtils.deleteRecursive(rotatedDir, false);
                uploadInProgress.set(false);
                break;
        }
    }

    @Override
    public void onStringEvent(int what, String message) {
        // Messages are dropped while the handler for this logging type is not ready.
        if (threadingDelegate.isHandlerReady(loggingType)) {
            // Sent as code 0 with no delay, the code onLogEvent treats as a line to write.
            threadingDelegate.sendLogMessage(0, message, 0L, loggingType);
        }
    }

    @Override
    public void flushAnalyticsLog() {
        // Rotated files are removed before the superclass flush runs.
        FileUtils.deleteRecursive(rotatedDir, false);
        super.flushAnalyticsLog();
    }
}
