/*
 * Creates a DcsSessionsTracker that needs no dependencies on every get(), and InstanceHolder keeps
 * one shared factory object.
 */
package com.pelsaza.android.analytics.dcs;

import javax.inject.Provider;

public final class DcsSessionsTracker_Factory implements Provider<DcsSessionsTracker> {
  @Override
  public DcsSessionsTracker get() {
    return new DcsSessionsTracker();
  }

  public static final class InstanceHolder {
    public static final DcsSessionsTracker_Factory INSTANCE = new DcsSessionsTracker_Factory();
  }
}
