package com.garnoto.tile.locationupdate.api;

import dagger.MembersInjector;

/**
 * Dagger calls these after construction; each writes a BatchUpdateJob field directly, so those
 * fields must stay visible here.
 */
public final class BatchUpdateJob_MembersInjector implements MembersInjector<BatchUpdateJob> {
  public static void injectReporter(BatchUpdateJob instance, BatchUpdateReporter reporter) {
    instance.reporter = reporter;
  }

  public static void injectScheduler(BatchUpdateJob instance, BatchUpdateJob.Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
