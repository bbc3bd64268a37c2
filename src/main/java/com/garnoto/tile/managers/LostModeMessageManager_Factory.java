/*
 * Creates a LostModeMessageManager from an Android Context and a PersistenceDelegate, both taken
 * from providers stored at construction. Each get() call resolves both providers, context first,
 * and returns a new instance typed as Object.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;

import javax.inject.Provider;

public final class LostModeMessageManager_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public LostModeMessageManager_Factory(Provider<Context> contextProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider) {
    this.contextProvider = contextProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
  }

  @Override
  public Object get() {
    return new LostModeMessageManager(contextProvider.get(), persistenceDelegateProvider.get());
  }
}
