/*
 * Factory that gets a SharedPreferences from
 * PushNotificationModule.providePushNotificationSharedPreferences, using the Context from its
 * provider.
 */
package com.garnoto.tile.pushnotification;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationModule_ProvideSalesforceSharedPrefsFactory implements Factory<SharedPreferences> {
  public final Provider<Context> contextProvider;

  public PushNotificationModule_ProvideSalesforceSharedPrefsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Both the Context and the preferences are looked up again on every get call; this factory
    // keeps neither.
    return proxyProvideSalesforceSharedPrefs(contextProvider.get());
  }

  public static PushNotificationModule_ProvideSalesforceSharedPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PushNotificationModule_ProvideSalesforceSharedPrefsFactory(contextProvider);
  }

  public static SharedPreferences proxyProvideSalesforceSharedPrefs(Context context) {
    // A null result from the module method becomes a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(
        PushNotificationModule.providePushNotificationSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
