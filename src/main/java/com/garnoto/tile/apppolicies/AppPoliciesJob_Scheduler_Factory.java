/*
 * Injection factory that builds an AppPoliciesJob.Scheduler, the nested scheduler type, around a
 * JobManager resolved from its provider on every get call.
 */
package com.garnoto.tile.apppolicies;

import com.garnoto.tile.jobmanager.JobManager;

import javax.inject.Provider;

public final class AppPoliciesJob_Scheduler_Factory implements Provider {
  public final Provider<JobManager> jobManager;

  public AppPoliciesJob_Scheduler_Factory(Provider<JobManager> jobManager) {
    this.jobManager = jobManager;
  }

  @Override
  public Object get() {
    return new AppPoliciesJob.Scheduler(this.jobManager.get());
  }
}
