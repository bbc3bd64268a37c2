/*
 * Supplies LocalPrefsManager instances through dagger's Factory interface; get and
 * newLocalPrefsManager both build a fresh manager from the current persistence delegate.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPrefsManager_Factory implements Factory {
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public LocalPrefsManager_Factory(Provider<PersistenceDelegate> persistenceDelegateProvider) {
    this.persistenceDelegateProvider = persistenceDelegateProvider;
  }

  @Override
  public Object get() {
    return newLocalPrefsManager();
  }

  public LocalPrefsManager newLocalPrefsManager() {
    // Each call constructs a new manager, which reads the stored preferences again, so after one
    // manager's setter runs another can still hold the old cached flag.
    return new LocalPrefsManager(persistenceDelegateProvider.get());
  }

  public static Factory<LocalPrefsManager> create(
      Provider<PersistenceDelegate> persistenceDelegateProvider) {
    return new LocalPrefsManager_Factory(persistenceDelegateProvider);
  }
}
