/*
 * Fills four dependency fields of a TileApplication from the providers it was built with. The
 * constructor, or create, only stores the providers, and nothing is fetched until injectMembers
 * runs. That method calls get() on each provider and hands the result to the matching static
 * setter, one field at a time. The static setters can also be called alone to set a single field.
 */
package com.garnoto.tile;

import javax.inject.Provider;
import com.garnoto.tile.applifecycle.AppLifecycleTracker;
import com.pelsaza.android.analytics.dcs.DcsSessionsTracker;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

public final class TileApplication_MembersInjector implements MembersInjector<TileApplication> {
    private final Provider<AppLifecycleTracker> appLifecycleTrackerProvider;
    private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
    private final Provider<DcsSessionsTracker> dcsSessionsTrackerProvider;
    private final Provider<DateProvider> dateProviderProvider;

    /**
     * Only stores the providers, with no null check, so a null provider shows up later as a
     * NullPointerException inside injectMembers.
     */
    public TileApplication_MembersInjector(Provider<AppLifecycleTracker> appLifecycleTrackerProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<DcsSessionsTracker> dcsSessionsTrackerProvider, Provider<DateProvider> dateProviderProvider) {
        this.appLifecycleTrackerProvider = appLifecycleTrackerProvider;
        this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
        this.dcsSessionsTrackerProvider = dcsSessionsTrackerProvider;
        this.dateProviderProvider = dateProviderProvider;
    }

    public static MembersInjector<TileApplication> create(Provider<AppLifecycleTracker> appLifecycleTrackerProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<DcsSessionsTracker> dcsSessionsTrackerProvider, Provider<DateProvider> dateProviderProvider) {
        return new TileApplication_MembersInjector(appLifecycleTrackerProvider, appStateTrackerDelegateProvider, dcsSessionsTrackerProvider, dateProviderProvider);
    }

    @Override
    public void injectMembers(TileApplication instance) {
        // Values are fetched in this order at injection time. If one get() throws, the fields set
        // above it keep their new values and the rest stay as they were.
        injectAppLifecycleTracker(instance, appLifecycleTrackerProvider.get());
        injectAppStateTrackerDelegate(instance, appStateTrackerDelegateProvider.get());
        injectDcsSessionsTracker(instance, dcsSessionsTrackerProvider.get());
        injectDateProvider(instance, dateProviderProvider.get());
    }

    /**
     * Writes the field directly, so it cannot be private in TileApplication. A null argument is
     * stored as is.
     */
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
