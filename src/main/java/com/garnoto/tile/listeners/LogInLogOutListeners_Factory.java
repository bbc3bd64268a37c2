/*
 * Supplies LogInLogOutListeners, which take no injected values; every get calls newInstance, so
 * each call returns a new object.
 */
package com.garnoto.tile.listeners;

import dagger.internal.Factory;

public final class LogInLogOutListeners_Factory implements Factory<LogInLogOutListeners> {
  @Override
  public LogInLogOutListeners get() {
    return newInstance();
  }

  public static LogInLogOutListeners_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static LogInLogOutListeners newInstance() {
    return new LogInLogOutListeners();
  }

  /**
   * INSTANCE is created when InstanceHolder is first initialized, which the first create call
   * triggers; the factory has no fields, so one shared factory serves every caller.
   */
  public static final class InstanceHolder {
    public static final LogInLogOutListeners_Factory INSTANCE = new LogInLogOutListeners_Factory();

    public static LogInLogOutListeners_Factory getInstance() {
      return INSTANCE;
    }
  }
}
