/*
 * Produces a new TaskExecutor per get() call; the field-free factory is shared via
 * InstanceHolder.INSTANCE.
 */
package com.garnoto.tile.location.motion;

import javax.inject.Provider;

public final class TaskExecutor_Factory implements Provider {
  @Override
  public Object get() {
    return new TaskExecutor();
  }

  public static final class InstanceHolder {
    public static final TaskExecutor_Factory INSTANCE = new TaskExecutor_Factory();
  }
}
