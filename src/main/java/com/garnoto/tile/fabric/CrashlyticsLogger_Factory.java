/*
 * Dagger factory for CrashlyticsLogger. create hands back one shared factory, but get builds a
 * fresh logger on each call, so channelStates is not shared between loggers.
 */
package com.garnoto.tile.fabric;

import dagger.internal.Factory;

public final class CrashlyticsLogger_Factory implements Factory<CrashlyticsLogger> {
  private static final CrashlyticsLogger_Factory INSTANCE = new CrashlyticsLogger_Factory();

  @Override
  public CrashlyticsLogger get() {
    return new CrashlyticsLogger();
  }

  public static Factory<CrashlyticsLogger> create() {
    return INSTANCE;
  }
}
