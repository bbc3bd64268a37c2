/*
 * Dagger members injector that sets three fields of an IsReportingLocationUpdatesJob: its nested
 * Scheduler, its manager and an authentication delegate. injectMembers reads each provider once,
 * in that order, and passes each value to the matching static setter. The setters can also be
 * called directly with values already at hand.
 */
package com.garnoto.tile.batterymodel;

import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IsReportingLocationUpdatesJob_MembersInjector implements MembersInjector<IsReportingLocationUpdatesJob> {
    /**
     * Supplies the job's nested Scheduler type, which is stored in the scheduler field.
     */
    private final Provider<IsReportingLocationUpdatesJob.Scheduler> schedulerProvider;

    private final Provider<IsReportingLocationUpdatesManager> managerProvider;

    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

    public IsReportingLocationUpdatesJob_MembersInjector(Provider<IsReportingLocationUpdatesJob.Scheduler> schedulerProvider, Provider<IsReportingLocationUpdatesManager> managerProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider) {
        this.schedulerProvider = schedulerProvider;
        this.managerProvider = managerProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
    }

    public static MembersInjector<IsReportingLocationUpdatesJob> create(Provider<IsReportingLocationUpdatesJob.Scheduler> schedulerProvider, Provider<IsReportingLocationUpdatesManager> managerProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider) {
        return new IsReportingLocationUpdatesJob_MembersInjector(schedulerProvider, managerProvider, authenticationDelegateProvider);
    }

    @Override
    public void injectMembers(IsReportingLocationUpdatesJob instance) {
        // There is no null check on instance, so a null job fails at the first field write, after
        // schedulerProvider.get() has already run.
        injectScheduler(instance, schedulerProvider.get());
        injectManager(instance, managerProvider.get());
        // The value comes from authenticationDelegateProvider but is written by
        // injectAuthenticationManager into the authenticationManager field.
        injectAuthenticationManager(instance, authenticationDelegateProvider.get());
    }

    public static void injectScheduler(IsReportingLocationUpdatesJob isReportingLocationUpdatesJob, IsReportingLocationUpdatesJob.Scheduler scheduler) {
        isReportingLocationUpdatesJob.scheduler = scheduler;
    }

    /**
     * Writes to the manager field.
     */
    public static void injectManager(IsReportingLocationUpdatesJob isReportingLocationUpdatesJob, IsReportingLocationUpdatesManager manager) {
        isReportingLocationUpdatesJob.manager = manager;
    }

    public static void injectAuthenticationManager(IsReportingLocationUpdatesJob isReportingLocationUpdatesJob, AuthenticationDelegate authenticationDelegate) {
        // Stores the delegate as given, with no checks, so null is stored too.
        isReportingLocationUpdatesJob.authenticationManager = authenticationDelegate;
    }
}
