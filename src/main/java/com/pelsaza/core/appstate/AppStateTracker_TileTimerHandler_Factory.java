/*
 * Dagger factory for the nested timer handler, which has no dependencies. One shared factory
 * instance lives in a nested holder class, while each get still constructs a new handler.
 */
package com.pelsaza.core.appstate;

import dagger.internal.Factory;

public final class AppStateTracker_TileTimerHandler_Factory
    implements Factory<AppStateTracker.TileTimerHandler> {
  @Override
  public AppStateTracker.TileTimerHandler get() {
    return newInstance();
  }

  public static AppStateTracker_TileTimerHandler_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AppStateTracker.TileTimerHandler newInstance() {
    return new AppStateTracker.TileTimerHandler();
  }

  /**
   * The holder idiom defers creating the shared factory until create first touches it, relying on
   * the JVM's thread-safe class initialisation.
   */
  public static final class InstanceHolder {
    public static final AppStateTracker_TileTimerHandler_Factory INSTANCE =
        new AppStateTracker_TileTimerHandler_Factory();

    public static AppStateTracker_TileTimerHandler_Factory getInstance() {
      return INSTANCE;
    }
  }
}
