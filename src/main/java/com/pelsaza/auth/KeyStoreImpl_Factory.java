/*
 * Builds a new KeyStoreImpl on each get() from the SharedPreferences its provider returns at that
 * moment; the factory itself keeps no instance.
 */
package com.pelsaza.auth;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class KeyStoreImpl_Factory implements Provider<KeyStoreImpl> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public KeyStoreImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public KeyStoreImpl get() {
    return new KeyStoreImpl(sharedPreferencesProvider.get());
  }
}
