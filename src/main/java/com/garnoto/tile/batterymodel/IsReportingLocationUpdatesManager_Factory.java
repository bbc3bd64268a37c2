/*
 * Assembles an IsReportingLocationUpdatesManager from six providers: an Android Context, the BLE
 * access helper, the reporting API, SharedPreferences, the job scheduler and the authentication
 * delegate.
 */
package com.garnoto.tile.batterymodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnoto.tile.ble.BleAccessHelper;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

public final class IsReportingLocationUpdatesManager_Factory implements Provider {
  public final Provider<Context> context;

  public final Provider<BleAccessHelper> bleAccessHelper;

  /**
   * Declared with the interface type, so whichever implementation this provider returns is passed
   * on to the manager.
   */
  public final Provider<IsReportingLocationUpdatesApi> api;

  public final Provider<SharedPreferences> sharedPreferences;

  /**
   * Expects the nested job Scheduler type, the same type that
   * IsReportingLocationUpdatesJob_Scheduler_Factory constructs.
   */
  public final Provider<IsReportingLocationUpdatesJob.Scheduler> scheduler;

  public final Provider<AuthenticationDelegate> authenticationDelegate;

  public IsReportingLocationUpdatesManager_Factory(Provider<Context> context,
      Provider<BleAccessHelper> bleAccessHelper,
      Provider<IsReportingLocationUpdatesApi> api,
      Provider<SharedPreferences> sharedPreferences,
      Provider<IsReportingLocationUpdatesJob.Scheduler> scheduler,
      Provider<AuthenticationDelegate> authenticationDelegate) {
    this.context = context;
    this.bleAccessHelper = bleAccessHelper;
    this.api = api;
    this.sharedPreferences = sharedPreferences;
    this.scheduler = scheduler;
    this.authenticationDelegate = authenticationDelegate;
  }

  @Override
  public Object get() {
    // Arguments are resolved in parameter order, from the context to the authentication delegate.
    // A failing provider stops construction, and each call returns a new manager.
    return new IsReportingLocationUpdatesManager(context.get(), bleAccessHelper.get(),
        api.get(), sharedPreferences.get(), scheduler.get(), authenticationDelegate.get());
  }
}
