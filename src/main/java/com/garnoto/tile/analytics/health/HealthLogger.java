/*
 * Builds and sends one health event covering the span since the last saved start, then opens a new
 * span. Tracker bundles are merged and stamped with the span's start and end times and app
 * versions. HealthPersistor holds the start between calls, DateProvider and TileAppInfo give the
 * end, and the user's email picks which of two event names is sent.
 */
package com.garnoto.tile.analytics.health;

import android.os.Bundle;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.analytics.health.trackers.HealthTracker;
import com.garnoto.tile.managers.TileAppInfo;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.Collection;

public class HealthLogger {

    private final RemoteLogging remoteLogging;
    private final HealthPersistor healthPersistor;
    private final DateProvider dateProvider;
    private final HealthFeatureManager healthFeatureManager;
    private final TileAppInfo tileAppInfo;
    private final Collection<HealthTracker> healthTrackers;
    private final AuthenticationDelegate authenticationDelegate;

    HealthLogger(RemoteLogging remoteLogging, HealthPersistor healthPersistor,
                 HealthFeatureManager healthFeatureManager, DateProvider dateProvider,
                 TileAppInfo tileAppInfo, Collection<HealthTracker> healthTrackers,
                 AuthenticationDelegate authenticationDelegate) {
        this.remoteLogging = remoteLogging;
        this.healthPersistor = healthPersistor;
        this.dateProvider = dateProvider;
        this.healthFeatureManager = healthFeatureManager;
        this.tileAppInfo = tileAppInfo;
        this.healthTrackers = healthTrackers;
        this.authenticationDelegate = authenticationDelegate;
    }

    void logHealthEvent() {
        long start = healthPersistor.getStartTimestamp();
        long end = dateProvider.getCurrentTimeMillis();
        String versionStart = healthPersistor.getStartVersion();
        String versionEnd = tileAppInfo.getAppVersion();
        // The start is moved to now below whether or not an event is sent, so a span that is too
        // short is dropped rather than extended. For example, a start of 1,000,000 ms and an end
        // of 4,600,000 ms differ by 3,600,000, which is under the default 82,800,000, so nothing
        // is logged and the next span begins at 4,600,000.
        if (shouldLog(start, end, versionStart)) {
            Bundle bundle = collectTrackerBundle();
            // These keys are written after the tracker data, so they replace any tracker value
            // that uses the same name.
            bundle.putLong("start_ts", start);
            bundle.putLong("end_ts", end);
            bundle.putString("version_start", versionStart);
            bundle.putString("version_now", versionEnd);
            if (GeneralUtils.isInternalEmail(authenticationDelegate.getUserEmail())) {
                remoteLogging.logEvent("health_internal", bundle);
            } else {
                remoteLogging.logEvent("health", bundle);
            }
        }
        healthPersistor.saveStart(end, versionEnd);
    }

    void reset() {
        healthPersistor.clear();
    }

    private Bundle collectTrackerBundle() {
        Bundle bundle = new Bundle();
        // Trackers are merged in iteration order, and on a shared key the later tracker's value
        // wins.
        for (HealthTracker tracker : healthTrackers) {
            bundle.putAll(tracker.buildBundle());
        }
        return bundle;
    }

    private boolean shouldLog(long start, long end, String versionStart) {
        // A null start version means no span has been saved, as after a clear, so such a call only
        // records a start; the 1000L keeps the product in long arithmetic.
        return versionStart != null && end - start >= healthFeatureManager.getMinimumIntervalSeconds() * 1000L;
    }
}
