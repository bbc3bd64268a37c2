/*
 * Provider that builds a new ReverseRingRestartAlarm.Scheduler, the nested type, from an Android
 * Context, the system AlarmManager and an AppTargetSdkHelper.
 */
package com.garnoto.tile.reversering;

import android.app.AlarmManager;
import android.content.Context;

import com.garnoto.tile.utils.AppTargetSdkHelper;

import javax.inject.Provider;

public final class ReverseRingRestartAlarm_Scheduler_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<AlarmManager> alarmManagerProvider;

  public final Provider<AppTargetSdkHelper> appTargetSdkHelperProvider;

  public ReverseRingRestartAlarm_Scheduler_Factory(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<AppTargetSdkHelper> appTargetSdkHelperProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.appTargetSdkHelperProvider = appTargetSdkHelperProvider;
  }

  @Override
  public Object get() {
    // Each call resolves the three providers in order and creates a separate Scheduler; nothing is
    // kept between calls.
    return new ReverseRingRestartAlarm.Scheduler(contextProvider.get(), alarmManagerProvider.get(), appTargetSdkHelperProvider.get());
  }
}
