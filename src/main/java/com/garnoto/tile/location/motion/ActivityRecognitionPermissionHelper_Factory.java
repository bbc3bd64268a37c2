/*
 * Creates an ActivityRecognitionPermissionHelper from a Context and SharedPreferences. Both
 * providers are held unresolved and are called, context first, each time get() builds a new
 * helper.
 */
package com.garnoto.tile.location.motion;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ActivityRecognitionPermissionHelper_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public ActivityRecognitionPermissionHelper_Factory(Provider<Context> contextProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    return new ActivityRecognitionPermissionHelper(contextProvider.get(), sharedPreferencesProvider.get());
  }
}
