/*
 * Dagger members injector that fills a ScanStateTrackerJob's scanStateTracker field from a
 * provider. A null job throws NullPointerException before the provider is asked for a value.
 */
package com.garnoto.tile.trackers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanStateTrackerJob_MembersInjector implements MembersInjector<ScanStateTrackerJob> {
    private final Provider<ScanStateTracker> scanStateTrackerProvider;

    public ScanStateTrackerJob_MembersInjector(Provider<ScanStateTracker> scanStateTrackerProvider) {
        this.scanStateTrackerProvider = scanStateTrackerProvider;
    }

    public static MembersInjector<ScanStateTrackerJob> create(Provider<ScanStateTracker> scanStateTrackerProvider) {
        return new ScanStateTrackerJob_MembersInjector(scanStateTrackerProvider);
    }

    @Override
    public void injectMembers(ScanStateTrackerJob instance) {
        // Delegates to injectJob, which does the null check and the assignment.
        injectJob(instance);
    }

    public void injectJob(ScanStateTrackerJob instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Takes a value from the provider each time a job is injected; whether that is a shared
        // tracker depends on the provider.
        instance.scanStateTracker = scanStateTrackerProvider.get();
    }

}
