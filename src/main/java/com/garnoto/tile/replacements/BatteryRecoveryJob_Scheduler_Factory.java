/*
 * Builds a BatteryRecoveryJob.Scheduler on demand, taking a JobManager from the held provider at
 * each get() call; the factory keeps no other state.
 */
package com.garnoto.tile.replacements;

import com.garnoto.tile.jobmanager.JobManager;

import javax.inject.Provider;

public final class BatteryRecoveryJob_Scheduler_Factory implements Provider<BatteryRecoveryJob.Scheduler> {
  public final Provider<JobManager> jobManagerProvider;

  public BatteryRecoveryJob_Scheduler_Factory(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public BatteryRecoveryJob.Scheduler get() {
    return new BatteryRecoveryJob.Scheduler(jobManagerProvider.get());
  }
}
