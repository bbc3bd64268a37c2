/*
 * Sets up health reporting once, at construction: if the feature is on it schedules the recurring
 * job and listens for app upgrades, and if it is off it clears saved health data and cancels the
 * jobs. On an upgrade, the listener sends a health event and schedules the upgrade follow-ups on
 * the background executor.
 */
package com.garnoto.tile.analytics.health;

import com.garnoto.tile.appstate.AppStateTracker;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;

import java.util.EnumSet;
import java.util.concurrent.Executor;

public class HealthManager {

    private final HealthLogger healthLogger;
    private final HealthJob.Scheduler scheduler;
    private final Executor bgExecutor;
    private final AppStateTracker.AppStateListener appStateListener;

    HealthManager(HealthLogger healthLogger, HealthFeatureManager healthFeatureManager,
                  HealthJob.Scheduler scheduler, AppStateTrackerDelegate appStateTrackerDelegate,
                  Executor bgExecutor) {
        if (healthFeatureManager.isEnabled()) {
            this.healthLogger = healthLogger;
            this.scheduler = scheduler;
            this.bgExecutor = bgExecutor;
            appStateListener = new AppStateListenerImpl();
            // Only APP_UPGRADE is requested here, and the listener checks the state again before
            // acting.
            appStateTrackerDelegate.addListener(appStateListener, EnumSet.of(AppStateTrackerDelegate.AppStateEnum.APP_UPGRADE));
            scheduler.scheduleDefault();
        } else {
            healthLogger.reset();
            // These stay null on this branch; nothing reads them, because no listener is
            // registered.
            this.healthLogger = null;
            this.scheduler = null;
            this.bgExecutor = null;
            appStateListener = null;
            scheduler.cancel();
        }
    }

    private class AppStateListenerImpl implements AppStateTracker.AppStateListener {
        @Override
        public void onAppStateChanged(AppStateTrackerDelegate.AppStateEnum appStateEnum) {
            if (!AppStateTrackerDelegate.AppStateEnum.APP_UPGRADE.equals(appStateEnum)) return;
            // Logging runs before scheduling, so the span opened under the old version closes with
            // the new version recorded as its end, and the work is kept off the calling thread.
            bgExecutor.execute(() -> {
                healthLogger.logHealthEvent();
                scheduler.scheduleOnUpgrade();
            });
        }
    }
}
