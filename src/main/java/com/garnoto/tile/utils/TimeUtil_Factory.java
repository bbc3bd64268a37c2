/*
 * Dagger factory that builds a new TimeUtil on each get. It takes the DateProvider from the
 * injected Provider at that moment, not when the factory is constructed.
 */
package com.garnoto.tile.utils;

import com.garnoto.tile.responsibilities.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeUtil_Factory implements Factory<TimeUtil> {
  private final Provider<DateProvider> dateProvider;

  public TimeUtil_Factory(Provider<DateProvider> dateProvider) {
    this.dateProvider = dateProvider;
  }

  @Override
  public TimeUtil get() {
    return new TimeUtil(dateProvider.get());
  }

  public static Factory<TimeUtil> create(Provider<DateProvider> dateProvider) {
    return new TimeUtil_Factory(dateProvider);
  }
}
