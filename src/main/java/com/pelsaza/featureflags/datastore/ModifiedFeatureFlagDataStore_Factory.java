/*
 * Supplies ModifiedFeatureFlagDataStore objects through the javax.inject Provider interface,
 * constructing each from the Android Context the stored provider returns.
 */
package com.pelsaza.featureflags.datastore;

import android.content.Context;

import javax.inject.Provider;

public final class ModifiedFeatureFlagDataStore_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public ModifiedFeatureFlagDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached, so every call yields a new store.
    return new ModifiedFeatureFlagDataStore(contextProvider.get());
  }
}
