package com.garnoto.tile;

import com.garnoto.tile.applifecycle.AppLifecycleTracker;
import com.pelsaza.android.analytics.dcs.DcsSessionsTracker;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

/**
 * Field injector: each method assigns one field on an already constructed instance. Until it runs,
 * these fields stay null. There is no null check, and a second call overwrites the first.
 */
public final class TileApplication_MembersInjector implements MembersInjector<TileApplication> {
    public static void injectAppLifecycleTracker(TileApplication instance, AppLifecycleTracker appLifecycleTracker) {
        instance.appLifecycleTracker = appLifecycleTracker;
    }
    public static void injectAppStateTrackerDelegate(TileApplication instance, AppStateTrackerDelegate appStateTrackerDelegate) {
        instance.appStateTrackerDelegate = appStateTrackerDelegate;
    }
    public static void injectDcsSessionsTracker(TileApplication instance, DcsSessionsTracker dcsSessionsTracker) {
        instance.dcsSessionsTracker = dcsSessionsTracker;
    }
    public static void injectDateProvider(TileApplication instance, DateProvider dateProvider) {
        instance.dateProvider = dateProvider;
    }
}
