/*
 * Supplies a new PermissionLoggingManager on each get(), wrapping whatever
 * PermissionLoggingJob.Scheduler the scheduler provider returns for that call.
 */
package com.garnoto.tile.permissions;

import javax.inject.Provider;

public final class PermissionLoggingManager_Factory implements Provider {
  public final Provider<PermissionLoggingJob.Scheduler> schedulerProvider;

  public PermissionLoggingManager_Factory(Provider<PermissionLoggingJob.Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return new PermissionLoggingManager(schedulerProvider.get());
  }
}
