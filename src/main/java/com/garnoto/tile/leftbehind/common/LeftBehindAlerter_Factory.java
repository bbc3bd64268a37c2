/*
 * Holds the six dependencies of LeftBehindAlerter as providers: a context, the alarm manager, a
 * clock, the left-behind notification helper and logger, and a pending intent factory. They stay
 * unresolved between calls, so the factory can be created before any of them is available. Its
 * only state is these final fields.
 */
package com.garnoto.tile.leftbehind.common;

import android.app.AlarmManager;
import android.content.Context;
import com.garnoto.tile.notification.PendingIntentFactory;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

/**
 * Builds a new LeftBehindAlerter on each get(), with the providers resolved in constructor order.
 */
public final class LeftBehindAlerter_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<AlarmManager> alarmManagerProvider;

  public final Provider<TileClock> tileClockProvider;

  public final Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider;

  public final Provider<LeftBehindLogger> leftBehindLoggerProvider;

  public final Provider<PendingIntentFactory> pendingIntentFactoryProvider;

  public LeftBehindAlerter_Factory(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<TileClock> tileClockProvider,
      Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider,
      Provider<LeftBehindLogger> leftBehindLoggerProvider,
      Provider<PendingIntentFactory> pendingIntentFactoryProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.tileClockProvider = tileClockProvider;
    this.leftBehindNotificationHelperProvider = leftBehindNotificationHelperProvider;
    this.leftBehindLoggerProvider = leftBehindLoggerProvider;
    this.pendingIntentFactoryProvider = pendingIntentFactoryProvider;
  }

  /**
   * Any exception from a provider ends the call before the alerter exists, and providers later in
   * the argument list are then never asked. Callers receive Object because Provider is used raw.
   */
  @Override
  public Object get() {
    return new LeftBehindAlerter(contextProvider.get(), alarmManagerProvider.get(), tileClockProvider.get(), leftBehindNotificationHelperProvider.get(), leftBehindLoggerProvider.get(), pendingIntentFactoryProvider.get());
  }
}
