/*
 * Assembles a Collection of HealthTracker by giving BaseTileModule a HealthFeatureManager plus
 * location, report and scan health trackers. Each of the four inputs is resolved from its own
 * provider when provideHealthTrackers() runs. The module decides which trackers end up in the
 * collection. The factory only forwards the inputs and refuses a null collection.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.analytics.health.HealthFeatureManager;
import com.garnoto.tile.analytics.health.trackers.HealthTracker;
import com.garnoto.tile.analytics.health.trackers.LocationHealthTracker;
import com.garnoto.tile.analytics.health.trackers.ReportHealthTracker;
import com.garnoto.tile.analytics.health.trackers.ScanHealthTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class BaseTileModule_ProvideHealthTrackersFactory implements Factory {
    private final BaseTileModule module;
    /**
     * The feature manager is passed in beside the three trackers, so createHealthTrackers gets
     * everything it needs to decide the contents in a single call.
     */
    private final Provider<HealthFeatureManager> healthFeatureManagerProvider;
    private final Provider<LocationHealthTracker> locationHealthTrackerProvider;
    private final Provider<ReportHealthTracker> reportHealthTrackerProvider;
    private final Provider<ScanHealthTracker> scanHealthTrackerProvider;

    @Override
    public Object get() {
        return provideHealthTrackers();
    }

    public BaseTileModule_ProvideHealthTrackersFactory(BaseTileModule module, Provider<HealthFeatureManager> healthFeatureManagerProvider, Provider<LocationHealthTracker> locationHealthTrackerProvider, Provider<ReportHealthTracker> reportHealthTrackerProvider, Provider<ScanHealthTracker> scanHealthTrackerProvider) {
        this.module = module;
        this.healthFeatureManagerProvider = healthFeatureManagerProvider;
        this.locationHealthTrackerProvider = locationHealthTrackerProvider;
        this.reportHealthTrackerProvider = reportHealthTrackerProvider;
        this.scanHealthTrackerProvider = scanHealthTrackerProvider;
    }

    public Collection<HealthTracker> provideHealthTrackers() {
        // Only a null collection is rejected; an empty collection passes checkNotNull unchanged.
        return Preconditions.checkNotNull(this.module.createHealthTrackers(this.healthFeatureManagerProvider.get(), this.locationHealthTrackerProvider.get(), this.reportHealthTrackerProvider.get(), this.scanHealthTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The factory is typed as Collection<HealthTracker>, so consumers receive the collection
     * interface rather than a concrete list or set type.
     */
    public static Factory<Collection<HealthTracker>> create(BaseTileModule module, Provider<HealthFeatureManager> healthFeatureManagerProvider, Provider<LocationHealthTracker> locationHealthTrackerProvider, Provider<ReportHealthTracker> reportHealthTrackerProvider, Provider<ScanHealthTracker> scanHealthTrackerProvider) {
        return new BaseTileModule_ProvideHealthTrackersFactory(module, healthFeatureManagerProvider, locationHealthTrackerProvider, reportHealthTrackerProvider, scanHealthTrackerProvider);
    }
}
