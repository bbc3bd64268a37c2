/*
 * Gathers scan statistics: completed scans, total timed scan duration, failed scans and the set of
 * device identifiers seen. It keeps them in fields and SharedPreferences so they carry across
 * restarts, and later sends them as one summary event. The constructor registers the tracker for
 * scan progress, scan results and feature updates, then posts the first state load to the handler.
 * Each counter and set update runs as a task posted to that handler. START_TIME marks the start of
 * a reporting window and is written on the first event that needs it. reportSummary, run by
 * ScanStateTrackerJob, logs the totals while the remote logging channel is enabled, then clears
 * both the stored keys and the fields.
 */
package com.garnoto.tile.trackers;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.garnoto.tile.ble.ImprovedBleRefactorFeatureManager;
import com.garnoto.tile.ble.ScanLogger;
import com.garnoto.tile.ble.ScanProgressListener;
import com.garnoto.tile.ble.ScanProgressListeners;
import com.garnoto.tile.ble.ScanResultReaderListener;
import com.garnoto.tile.ble.ScanResultReaderListeners;
import com.garnoto.tile.featureflags.FeatureUpdateListener;
import com.garnoto.tile.jobmanager.AndroidOFeatureManager;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.utils.LogUtils;
import com.garnoto.tile.utils.TileTimer;

import java.util.HashSet;
import java.util.Set;

public class ScanStateTracker implements ScanProgressListener, ScanResultReaderListener, FeatureUpdateListener {

    private static final String TAG = "ScanStateTracker";
    /**
     * Times one scan; stopScanRunnable counts a scan only when stop returns true.
     */
    private final TileTimer timer = new TileTimer();

    private final Handler handler;
    private SharedPreferences preferences;
    private final DateProvider dateProvider;
    private final ImprovedBleRefactorFeatureManager improvedBleRefactorFeatureManager;
    private final RemoteLogging remoteLogging;
    private final JobManager jobManager;
    private final RemoteLoggingFeatureManager remoteLoggingFeatureManager;
    private final ScanLogger scanLogger;
    private final AndroidOFeatureManager androidOFeatureManager;

    private boolean trackingEnabled;

    /**
     * Null until loadState runs in the task the constructor posts; later tasks posted to the same
     * handler run after it.
     */
    private Set<String> uniqueDevicesSeen;
    private int scansExecuted;
    private int failedScanCount;
    private int totalScanTime;

    ScanStateTracker(Handler handler, SharedPreferences preferences, DateProvider dateProvider,
                     ImprovedBleRefactorFeatureManager improvedBleRefactorFeatureManager, JobManager jobManager, RemoteLogging remoteLogging,
                     ScanResultReaderListeners scanResultReaderListeners,
                     ScanProgressListeners scanProgressListeners,
                     RemoteLoggingFeatureManager remoteLoggingFeatureManager,
                     ScanLogger scanLogger, AndroidOFeatureManager androidOFeatureManager) {
        this.handler = handler;
        this.preferences = preferences;
        this.dateProvider = dateProvider;
        this.improvedBleRefactorFeatureManager = improvedBleRefactorFeatureManager;
        this.remoteLogging = remoteLogging;
        this.jobManager = jobManager;
        this.remoteLoggingFeatureManager = remoteLoggingFeatureManager;
        this.scanLogger = scanLogger;
        this.androidOFeatureManager = androidOFeatureManager;

        scanResultReaderListeners.registerListener(this);
        scanProgressListeners.registerListener(this);
        improvedBleRefactorFeatureManager.registerListener(this);
        // trackingEnabled is set before loadState because loadState schedules reporting only when
        // tracking is enabled.
        handler.post(() -> {
            trackingEnabled = isChannelScanEnabled();
            loadState();
        });
    }

    @Override
    public void onScanProgress(long startTimeMillis, long timeoutMillis) {
        handler.post(() -> {
            MasterLog.v(TAG, "starting scan");
            timer.start();
            // Called for its side effect of recording START_TIME when it is absent; the returned
            // value is ignored.
            getStartTime();
            scanLogger.logScanStart(startTimeMillis, timeoutMillis);
        });
    }

    @Override
    public void onScanComplete() {
        handler.post(stopScanRunnable);
    }

    private Runnable stopScanRunnable = () -> {
        if (timer.stop()) {
            MasterLog.v(TAG, "stopping scan");
            scansExecuted++;
            MasterLog.v(TAG, LogUtils.formatTimerStats(timer.getDuration(), timer.getTotalTime(), timer.getSessionCount()));
            // Compound assignment narrows the long duration to int before it is added to the
            // total.
            totalScanTime += timer.getDuration();
            // apply writes in the background, so the fields remain the values used from here on.
            this.preferences.edit()
                    .putInt("SCANS_EXECUTED", scansExecuted)
                    .putInt("TOTAL_SCAN_TIME", totalScanTime)
                    .apply();
        } else {
            MasterLog.v(TAG, "Called Stop Scan when nothing was scanning");
        }
    };

    @Override
    public void onScanResults(String... deviceIdentifiers) {
        handler.post(() -> {
            for (String deviceId : deviceIdentifiers) {
                uniqueDevicesSeen.add(deviceId);
            }
            // The whole set is written again after each batch of identifiers.
            preferences.edit().putStringSet("UNIQUE_DEVICES_SEEN", uniqueDevicesSeen).apply();
            getStartTime();
        });
    }

    @Override
    public void onFeatureUpdated2(String featureId) {
        // Reacts only to this feature id, but decides by the remote logging channel state.
        if ("improved_ble_refactor".equals(featureId)) {
            handler.post(() -> {
                MasterLog.v(TAG, "is featureName enabled" + isChannelScanEnabled());
                // When the channel is off, the pending report job is cancelled by its tag. A
                // switch from off to on reloads the counters and schedules reporting again, and a
                // change that leaves it on does nothing.
                if (!isChannelScanEnabled()) {
                    jobManager.cancelJob("ScanStateTrackerJobTag");
                    trackingEnabled = false;
                } else if (!trackingEnabled) {
                    trackingEnabled = true;
                    loadState();
                }
            });
        }
    }

    @Override
    public void onScanError(int i) {
        // The scan logger is called on the caller's thread, while the failure count is updated on
        // the handler.
        scanLogger.logScanFailed(i);
        handler.post(failedScanRunnable);
    }

    private final Runnable failedScanRunnable = () -> {
        MasterLog.v(TAG, "failed scan");
        failedScanCount++;
        this.preferences.edit().putInt("FAILED_SCAN_COUNT", failedScanCount).apply();
        getStartTime();
    };

    private long getStartTime() {
        // Written once per window; reportSummary removes it, so the next event starts a new
        // window.
        if (!preferences.contains("START_TIME")) {
            preferences.edit().putLong("START_TIME", dateProvider.getCurrentTimeMillis()).apply();
        }
        return preferences.getLong("START_TIME", 0L);
    }

    private void loadState() {
        if (preferences.contains("UNIQUE_DEVICES_SEEN")) {
            // Copied into a new HashSet, so later adds change this copy and not the set returned
            // by preferences.
            uniqueDevicesSeen = new HashSet<>(preferences.getStringSet("UNIQUE_DEVICES_SEEN", new HashSet<>()));
        } else {
            uniqueDevicesSeen = new HashSet<>();
        }
        scansExecuted = preferences.getInt("SCANS_EXECUTED", 0);
        failedScanCount = preferences.getInt("FAILED_SCAN_COUNT", 0);
        totalScanTime = preferences.getInt("TOTAL_SCAN_TIME", 0);

        if (trackingEnabled) {
            long startTime = getStartTime();
            scheduleReporting(startTime);
        }
    }

    private void scheduleReporting(long startTime) {
        // The upload interval is in milliseconds and the job delay in seconds, so 86,400,000 ms
        // becomes 86,400 s.
        long samplingPeriod = improvedBleRefactorFeatureManager.getUploadInterval();
        int delayInSeconds = (int) (samplingPeriod / 1000);
        if (startTime > 0) {
            // With that interval and a START_TIME 90,000,000 ms ago, (86,400,000 - 90,000,000) /
            // 1000 is -3,600, so the summary is sent now. Either way, the job below is scheduled a
            // full interval from now.
            long timePassed = dateProvider.getCurrentTimeMillis() - startTime;
            long timeLeftInSendingData = (samplingPeriod - timePassed) / 1000;
            if (timeLeftInSendingData <= 0) {
                MasterLog.v(TAG, "Uploading Scan State Tracker data now");
                reportSummary();
            } else {
                MasterLog.v(TAG, "Was scheduled to send data in " + timeLeftInSendingData + "seconds. But overriding to send in future");
            }
        }
        ScanStateTrackerJob.schedule(jobManager, delayInSeconds);
    }

    private boolean isChannelScanEnabled() {
        return remoteLoggingFeatureManager.isChannelEnabled("channel_scan_and_connect");
    }

    void reportSummary() {
        // Posted, so the report runs on the handler even when the job calls it from another
        // thread.
        handler.post(() -> {
            if (isChannelScanEnabled()) {
                Bundle bundle = new Bundle();
                bundle.putInt("number_of_failed_scans", failedScanCount);
                bundle.putInt("number_of_scans", scansExecuted);
                bundle.putInt("total_scan_time", totalScanTime);
                // Length of the window in milliseconds, from START_TIME to now; a missing
                // START_TIME counts from 0.
                long dataRetrievedFor = dateProvider.getCurrentTimeMillis() - preferences.getLong("START_TIME", 0);
                bundle.putLong("interval_reporting_data_over", dataRetrievedFor);
                bundle.putInt("number_of_unique_devices_seen", uniqueDevicesSeen.size());
                bundle.putBoolean("android_o_enabled", androidOFeatureManager.isEnabled());
                remoteLogging.logEvent("SCAN_STATE_SUMMARY_STATISTICS", bundle);
            }
            // The reset runs even when the channel is disabled and no event was logged, so a
            // window is always discarded after a report call.
            preferences.edit()
                    .remove("UNIQUE_DEVICES_SEEN")
                    .remove("TOTAL_SCAN_TIME")
                    .remove("SCANS_EXECUTED")
                    .remove("FAILED_SCAN_COUNT")
                    .remove("START_TIME")
                    .apply();
            uniqueDevicesSeen.clear();
            scansExecuted = 0;
            totalScanTime = 0;
            failedScanCount = 0;
        });
    }
}
