/*
 * Dagger members injector for BatchUpdateJob: it keeps providers for the reporter and the
 * scheduler, and when it injects a job it takes one instance from each provider and writes it
 * straight into the job's batchUpdateReporter and scheduler fields. The static inject methods let
 * callers set a single field without an injector instance.
 */
package com.garnoto.tile.locationupdate.api;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BatchUpdateJob_MembersInjector implements MembersInjector<BatchUpdateJob> {
  private final Provider<BatchUpdateReporter> reporterProvider;
  private final Provider<BatchUpdateJob.Scheduler> schedulerProvider;

  public BatchUpdateJob_MembersInjector(Provider<BatchUpdateReporter> reporterProvider, Provider<BatchUpdateJob.Scheduler> schedulerProvider) {
    this.reporterProvider = reporterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<BatchUpdateJob> create(Provider<BatchUpdateReporter> reporterProvider, Provider<BatchUpdateJob.Scheduler> schedulerProvider) {
    return new BatchUpdateJob_MembersInjector(reporterProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(BatchUpdateJob instance) {
    // Values are fetched from the providers on each injection, so the providers' scoping decides
    // whether jobs share instances.
    injectReporter(instance, reporterProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectReporter(BatchUpdateJob instance, BatchUpdateReporter reporter) {
    instance.batchUpdateReporter = reporter;
  }

  public static void injectScheduler(BatchUpdateJob instance, BatchUpdateJob.Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
