/*
 * Counts scans, background scans and scan errors in the HealthPersistor, sums scan duration there,
 * and reports all four through buildBundle. When the feature is enabled, the constructor registers
 * a progress listener and a result-reader listener. Each callback samples the clock or app state
 * at once and posts its writes to the handler. The start time of the scan in progress lives in
 * SharedPreferences under one key: it is set on progress and cleared to 0 on completion or error,
 * so completion can compute an elapsed time. Posting every step to one handler keeps those set,
 * read and clear steps in the order the callbacks arrived.
 */
package com.garnoto.tile.analytics.health.trackers;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.garnoto.tile.analytics.health.HealthFeatureManager;
import com.garnoto.tile.analytics.health.HealthPersistor;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.ScanProgressListener;
import com.garnoto.tile.ble.ScanProgressListeners;
import com.garnoto.tile.ble.ScanResultReaderListener;
import com.garnoto.tile.ble.ScanResultReaderListeners;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.DateProvider;

public class ScanHealthTracker extends HealthTracker {
    private static final String TAG = ScanHealthTracker.class.getName();
    private final Handler handler;
    private final ScanProgressListener scanProgressListener;
    private final ScanResultReaderListener scanResultReaderListener;
    private final AppStateTrackerDelegate appStateTracker;
    private final DateProvider dateProvider;
    private final SharedPreferences sharedPreferences;
    /**
     * Read once in the constructor; when false no listener is registered, and only the persistor
     * and SharedPreferences fields are set.
     */
    private final boolean enabled;

    ScanHealthTracker(HealthPersistor persistor, HealthFeatureManager healthFeatureManager,
                      AppStateTrackerDelegate appStateTracker, SharedPreferences sharedPreferences,
                      DateProvider dateProvider,
                      Handler handler, ScanProgressListeners scanProgressListeners,
                      ScanResultReaderListeners scanResultReaderListeners) {
        super(persistor);

        this.enabled = healthFeatureManager.isEnabled();

        if (enabled) {
            this.appStateTracker = appStateTracker;
            this.sharedPreferences = sharedPreferences;
            this.dateProvider = dateProvider;
            this.handler = handler;
            scanProgressListener = new ScanProgressListenerImpl();
            scanProgressListeners.registerListener(scanProgressListener);
            scanResultReaderListener = new ScanResultReaderListenerImpl();
            scanResultReaderListeners.registerListener(scanResultReaderListener);
        } else {
            this.appStateTracker = null;
            this.sharedPreferences = sharedPreferences;
            this.dateProvider = null;
            this.handler = null;
            scanProgressListener = null;
            scanResultReaderListener = null;
        }
    }

    @Override
    public Bundle buildBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("scans", persistor.getInt(
                "scans"));
        bundle.putInt("scans_background", persistor.getInt(
                "scans_background"));
        bundle.putInt("scans_failed", persistor.getInt(
                "scans_failed"));
        bundle.putLong("scan_time_total", persistor.getLong(
                "scan_time_total"));
        return bundle;
    }

    private class ScanProgressListenerImpl implements ScanProgressListener {
        @Override
        public void onScanProgress(long startTime, long endTime) {
            // The stored start time comes from dateProvider when this callback runs.
            final long finalStartTime = dateProvider.getCurrentTimeMillis();
            // App state is sampled here, before posting, so the background count reflects the
            // moment of the callback.
            final boolean appOpen = appStateTracker.isAppOpen();
            handler.post(() -> {
                persistor.incrementInt("scans", 1);
                if (!appOpen) {
                    persistor.incrementInt("scans_background", 1);
                }

                // Each progress call overwrites the stored start, so when several progress calls
                // come before completion the duration is measured from the last one.
                sharedPreferences.edit().putLong("scan_health_scan_started_ts",
                        finalStartTime).apply();
            });
        }

        @Override
        public void onScanComplete() {
            final long finalStopTime = dateProvider.getCurrentTimeMillis();
            handler.post(() -> {
                // Defaults to 0 when no start was stored, which the check below treats as no scan
                // in progress.
                long startTime = sharedPreferences.getLong("scan_health_scan_started_ts", 0);

                // Cleared before the check, so a second completion without a new progress call
                // logs a warning instead of adding time again.
                sharedPreferences.edit().putLong("scan_health_scan_started_ts",
                        0).apply();

                // A start timestamp of 0 means no scan is in progress
                if (startTime > 0 && finalStopTime > startTime) {
                    persistor.incrementLong("scan_time_total", finalStopTime - startTime);
                } else {
                    MasterLog.w(TAG, "Scan ended without starting?");
                }
            });
        }
    }

    private class ScanResultReaderListenerImpl implements ScanResultReaderListener {
        @Override
        public void onScanError(int errorCode) {
            handler.post(() -> {
                persistor.incrementInt("scans_failed", 1);

                // Clearing the start here means a later completion with no new progress call adds
                // no duration and logs the warning instead.
                sharedPreferences.edit().putLong("scan_health_scan_started_ts",
                        0).apply();
            });
        }
    }
}
