/*
 * Builds a MotionPendingIntentProvider from a Context and an AppTargetSdkHelper, deferring both
 * lookups to get(), which creates a new instance on each call and passes the context first.
 */
package com.garnoto.tile.location.motion;

import android.content.Context;

import com.garnoto.tile.utils.AppTargetSdkHelper;

import javax.inject.Provider;

public final class MotionPendingIntentProvider_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<AppTargetSdkHelper> appTargetSdkHelperProvider;

  public MotionPendingIntentProvider_Factory(Provider<Context> contextProvider,
      javax.inject.Provider<AppTargetSdkHelper> appTargetSdkHelperProvider) {
    this.contextProvider = contextProvider;
    this.appTargetSdkHelperProvider = appTargetSdkHelperProvider;
  }

  @Override
  public Object get() {
    return new MotionPendingIntentProvider(contextProvider.get(), appTargetSdkHelperProvider.get());
  }
}
