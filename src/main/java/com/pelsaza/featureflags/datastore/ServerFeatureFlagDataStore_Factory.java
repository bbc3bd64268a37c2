/*
 * Supplies ServerFeatureFlagDataStore objects through the javax.inject Provider interface, each
 * built from the Android Context obtained from the stored provider on that call.
 */
package com.pelsaza.featureflags.datastore;

import android.content.Context;

import javax.inject.Provider;

public final class ServerFeatureFlagDataStore_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public ServerFeatureFlagDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new ServerFeatureFlagDataStore(contextProvider.get());
  }
}
