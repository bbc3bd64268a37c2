package com.garnoto.tile.batterymodel;

import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.MembersInjector;

/**
 * Dagger writes each dependency straight into the job's non-private fields.
 */
public final class IsReportingLocationUpdatesJob_MembersInjector implements MembersInjector<IsReportingLocationUpdatesJob> {
    public static void injectScheduler(IsReportingLocationUpdatesJob isReportingLocationUpdatesJob, IsReportingLocationUpdatesJob.Scheduler scheduler) {
        isReportingLocationUpdatesJob.scheduler = scheduler;
    }

    /**
     * Writes to the isReportingLocationUpdatesManager field.
     */
    public static void injectManager(IsReportingLocationUpdatesJob isReportingLocationUpdatesJob, IsReportingLocationUpdatesManager manager) {
        isReportingLocationUpdatesJob.isReportingLocationUpdatesManager = manager;
    }

    public static void injectAuthenticationDelegate(IsReportingLocationUpdatesJob isReportingLocationUpdatesJob, AuthenticationDelegate authenticationDelegate) {
        isReportingLocationUpdatesJob.authenticationDelegate = authenticationDelegate;
    }
}
