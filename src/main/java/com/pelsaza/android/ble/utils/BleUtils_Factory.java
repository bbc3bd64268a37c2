/*
 * Provides BleUtils objects: each get() reads one Context and one AppTargetSdkHelper from the
 * stored providers and passes them to the BleUtils constructor. Nothing is cached, so every call
 * returns a new instance.
 */
package com.pelsaza.android.ble.utils;

import android.content.Context;

import com.garnoto.tile.utils.AppTargetSdkHelper;

import javax.inject.Provider;

/**
 * Builds a new BleUtils on each get() from the context and the target SDK helper.
 */
public final class BleUtils_Factory implements Provider<BleUtils> {
  public final Provider<Context> contextProvider;

  public final Provider<AppTargetSdkHelper> targetSdkHelperProvider;

  public BleUtils_Factory(Provider<Context> contextProvider,
      Provider<AppTargetSdkHelper> targetSdkHelperProvider) {
    this.contextProvider = contextProvider;
    this.targetSdkHelperProvider = targetSdkHelperProvider;
  }

  @Override
  public BleUtils get() {
    // Both providers are asked again on each call, context first and then the target SDK helper.
    return newInstance(contextProvider.get(), targetSdkHelperProvider.get());
  }

  public static BleUtils_Factory create(Provider<Context> contextProvider,
      Provider<AppTargetSdkHelper> targetSdkHelperProvider) {
    return new BleUtils_Factory(contextProvider, targetSdkHelperProvider);
  }

  /**
   * Static route for callers that already hold both dependencies; get() also ends here, so
   * construction has a single path.
   */
  public static BleUtils newInstance(Context context, AppTargetSdkHelper targetSdkHelper) {
    return new BleUtils(context, targetSdkHelper);
  }
}
