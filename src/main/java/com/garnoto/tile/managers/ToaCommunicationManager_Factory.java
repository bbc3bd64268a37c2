/*
 * Dagger factory that builds a new ToaCommunicationManager on each get, since the manager has no
 * dependencies.
 */
package com.garnoto.tile.managers;

import dagger.internal.Factory;

public final class ToaCommunicationManager_Factory implements Factory<ToaCommunicationManager> {
  @Override
  public ToaCommunicationManager get() {
    return newInstance();
  }

  public static ToaCommunicationManager_Factory create() {
    // All callers share one stateless factory instance; the instances it creates are not shared.
    return InstanceHolder.INSTANCE;
  }

  public static ToaCommunicationManager newInstance() {
    return new ToaCommunicationManager();
  }

  public static final class InstanceHolder {
    public static final ToaCommunicationManager_Factory INSTANCE = new ToaCommunicationManager_Factory();
  }
}
